package app.core;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Android.SafeBrowsingSettings;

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
 * Converts SafeBrowsingSettings to and from the stream through its single safesearchSettings
 * array. The element type's own adapter is used for each SafeSearchSetting.
 */
public final class SafeBrowsingSettingsTypeAdapter extends dva implements dwv {

    public SafeBrowsingSettingsTypeAdapter(duk gson, dww fieldIndexReader, dxd resultCallback) {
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
        SafeBrowsingSettings instance = (SafeBrowsingSettings) value;
        duk gson = _gson;
        dxd resultCallback = _resultCallback;
        out.RemoteActionCompatParcelizer();

        SafeSearchSetting[] safesearchSettingsVal = instance.safesearchSettings;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != safesearchSettingsVal) {
            // The writer numbers this field 14, but the reader matches it as case 27. Change one
            // side without touching the other.
            resultCallback.read(out, 14);
            dva adapter = dwz.MediaBrowserCompat$CustomActionResultReceiver(gson, SafeSearchSetting[].class, safesearchSettingsVal);
            adapter.write(out, safesearchSettingsVal);
        }

        out.write();
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
        // A top-level null returns null before any SafeBrowsingSettings is created.
        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }

        SafeBrowsingSettings result = new SafeBrowsingSettings();
        duk gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.RemoteActionCompatParcelizer();
        // Fields are taken in whatever order they appear; the last occurrence of
        // safesearchSettings wins.
        while (in.MediaMetadataCompat()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            // This is computed for every field before the switch, so the value's token is
            // inspected before it is consumed.
            boolean isSet = (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL);
            switch (fieldIndex) {
                case 27:
                    if (isSet) {
                        result.safesearchSettings = (SafeSearchSetting[]) gson.read(new dwe(SafeSearchSetting[].class)).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    // An explicit null clears the array rather than keeping an earlier value.
                    result.safesearchSettings = null;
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
