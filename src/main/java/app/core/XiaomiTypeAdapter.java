package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings.Xiaomi;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwf;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

/**
 * Converts Xiaomi to and from the stream. It has one string field, numbered 31 on both the write
 * and the read side.
 */
public final class XiaomiTypeAdapter extends dva implements dwv {

    public XiaomiTypeAdapter(duk gson, dww fieldIndexReader, dxd resultCallback) {
        _gson = gson;
        _fieldIndexReader = fieldIndexReader;
        _resultCallback = resultCallback;
    }

    @Override
    public final void write(dwd out, Object value) throws IOException {
        if (value == null) {
            out.MediaBrowserCompat$CustomActionResultReceiver();
            return;
        }
        Xiaomi instance = (Xiaomi) value;
        dxd resultCallback = _resultCallback;
        out.RemoteActionCompatParcelizer();
        // The field is written even when it is null. No reference check is needed, because a
        // String field can never be the Xiaomi instance itself.
        resultCallback.read(out, 31);
        out.MediaBrowserCompat$CustomActionResultReceiver(instance.telteno_xiaomi_instructions_knowledge_base_link);
        out.write();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
        // A top-level null returns null, not an empty Xiaomi.
        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }

        Xiaomi result = new Xiaomi();
        dww fieldIndexReader = _fieldIndexReader;
        in.RemoteActionCompatParcelizer();
        while (in.MediaMetadataCompat()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isSet = (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL);
            switch (fieldIndex) {
                case 31:
                    if (isSet) {
                        // A boolean token is accepted and stored as text, so true becomes "true";
                        // any other token is read as a string.
                        result.telteno_xiaomi_instructions_knowledge_base_link = (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.BOOLEAN ? Boolean.toString(in.MediaDescriptionCompat()) : in.MediaSessionCompat$QueueItem());
                        break;
                    }
                    // An explicit null clears the link.
                    result.telteno_xiaomi_instructions_knowledge_base_link = null;
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                default:
                    in.MediaSessionCompat$Token();
                    break;
            }
        }
        in.IconCompatParcelizer();

        return result;
    }

    private duk _gson;
    private dww _fieldIndexReader;
    private dxd _resultCallback;

}
