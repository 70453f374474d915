package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.BrowsingProtection;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;
import app.core.dwv;
import app.core.dww;
import app.core.dxd;

/**
 * Converts BrowsingProtection to and from the stream. It has two Boolean flags, and both are
 * always written.
 */
public final class BrowsingProtectionTypeAdapter extends dva implements dwv {

    public BrowsingProtectionTypeAdapter(duk gson, dww fieldIndexReader, dxd resultCallback) {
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
        BrowsingProtection instance = (BrowsingProtection) value;
        dxd resultCallback = _resultCallback;
        out.RemoteActionCompatParcelizer();
        // enabled is written as 109 and read as case 8, and httpsEnabled is written as 34 and read
        // as case 36. The numbers on each side are separate.
        resultCallback.read(out, 109);
        out.RemoteActionCompatParcelizer(instance.enabled);
        resultCallback.read(out, 34);
        out.RemoteActionCompatParcelizer(instance.httpsEnabled);
        out.write();
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
        // A top-level null yields null, not a BrowsingProtection with default flags.
        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }

        BrowsingProtection result = new BrowsingProtection();
        duk gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.RemoteActionCompatParcelizer();
        // The fields may appear in either order, and a later duplicate replaces the earlier value.
        while (in.MediaMetadataCompat()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isSet = (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL);
            switch (fieldIndex) {
                case 36:
                    if (isSet) {
                        result.httpsEnabled = (Boolean) gson.read(new dwe(Boolean.class)).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    // Here a null explicitly clears the flag, whereas the Content and Control
                    // readers leave enabled untouched on null.
                    result.httpsEnabled = null;
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                case 8:
                    if (isSet) {
                        result.enabled = (Boolean) gson.read(new dwe(Boolean.class)).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    result.enabled = null;
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                // Unlisted indices go to MediaSessionCompat$Token and change nothing in result.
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
