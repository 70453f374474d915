package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.UISettings;

import java.io.IOException;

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
 * Converts UISettings to and from the stream. Only the xiaomi field is written and read; nested
 * Xiaomi values go through the adapter looked up for that class.
 */
public final class UISettingsTypeAdapter extends dva implements dwv {

    public UISettingsTypeAdapter(duk gson, dww fieldIndexReader, dxd resultCallback) {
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
        UISettings instance = (UISettings) value;
        duk gson = _gson;
        dxd resultCallback = _resultCallback;
        out.RemoteActionCompatParcelizer();

        UISettings.Xiaomi xiaomiVal = instance.xiaomi;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != xiaomiVal) {
            // The number written for xiaomi (59) is not the case label the reader matches for it
            // (75). Write and read number fields separately, so each side keeps its own value.
            resultCallback.read(out, 59);
            dva adapter = dwz.MediaBrowserCompat$CustomActionResultReceiver(gson, UISettings.Xiaomi.class, xiaomiVal);
            adapter.write(out, xiaomiVal);
        }

        out.write();
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
        // A null at the top level gives a null UISettings, not an empty one.
        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }

        UISettings result = new UISettings();
        duk gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.RemoteActionCompatParcelizer();
        // Fields may arrive in any order. A field that repeats overwrites the earlier value.
        while (in.MediaMetadataCompat()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            // The token type is checked before the value is read, so each case can choose between
            // reading a value and the null branch.
            boolean isSet = (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL);
            switch (fieldIndex) {
                case 75:
                    if (isSet) {
                        result.xiaomi = (UISettings.Xiaomi) gson.read(new dwe(UISettings.Xiaomi.class)).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    result.xiaomi = null;
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                // Any other index goes to MediaSessionCompat$Token and leaves result untouched.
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
