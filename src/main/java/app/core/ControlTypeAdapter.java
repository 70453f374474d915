package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Applications.Control;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Applications.Control.ControlApp;

import java.io.IOException;
import java.util.Map;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;
import app.core.dwv;
import app.core.dww;
import app.core.dwz;
import app.core.dxd;

/**
 * Converts Control to and from the stream. It writes allow_unknown, then enabled, then the
 * ControlApp map, in that order.
 */
public final class ControlTypeAdapter extends dva implements dwv {

    public ControlTypeAdapter(duk gson, dww fieldIndexReader, dxd resultCallback) {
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
        Control instance = (Control) value;
        duk gson = _gson;
        dxd resultCallback = _resultCallback;
        out.RemoteActionCompatParcelizer();
        // Write and read numbers differ: allow_unknown is 106 here but case 99 when read, enabled
        // is 109 versus 8, and the map is 62 versus 41. enabled uses 109 and 8, the same numbers
        // as in ContentTypeAdapter.
        resultCallback.read(out, 106);
        out.RemoteActionCompatParcelizer(instance.allow_unknown);
        resultCallback.read(out, 109);
        out.RemoteActionCompatParcelizer(instance.enabled);

        Map<String, ControlApp> controlAppVal = instance.map;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != controlAppVal) {
            resultCallback.read(out, 62);
            // The map goes through ControlAppMapTypeToken, so ControlApp values are written with
            // their own adapter and not as plain objects.
            dva adapter = dwz.IconCompatParcelizer(gson, new ControlAppMapTypeToken(), controlAppVal);
            adapter.write(out, controlAppVal);
        }

        out.write();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }

        Control result = new Control();
        duk gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.RemoteActionCompatParcelizer();
        // Fields can come in any order; a repeated field overwrites the earlier one.
        while (in.MediaMetadataCompat()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isSet = (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL);
            switch (fieldIndex) {
                case 99:
                    if (isSet) {
                        result.allow_unknown = (Boolean) gson.read(new dwe(Boolean.class)).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    // A null allow_unknown is consumed without assignment, so the value from new
                    // Control() stays.
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                case 8:
                    if (isSet) {
                        result.enabled = (Boolean) gson.read(new dwe(Boolean.class)).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    // As with allow_unknown, a null enabled keeps the constructor value.
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                case 41:
                    if (isSet) {
                        result.map = (Map<String, ControlApp>) gson.read(new ControlAppMapTypeToken()).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    // Unlike the two flags, a null map is stored as null.
                    result.map = null;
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
