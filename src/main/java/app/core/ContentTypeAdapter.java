package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Content;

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
 * Converts Content to and from the stream: an allowed-category map of Boolean flags, and an
 * enabled flag.
 */
public final class ContentTypeAdapter extends dva implements dwv {

    public ContentTypeAdapter(duk gson, dww fieldIndexReader, dxd resultCallback) {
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
        Content instance = (Content) value;
        duk gson = _gson;
        dxd resultCallback = _resultCallback;
        out.RemoteActionCompatParcelizer();

        Map<String, Boolean> allowedCategoriesVal = instance.allowedCategories;
        // Reference check: the field is only skipped when it points back to this object.
        if ((Object) instance != allowedCategoriesVal) {
            // The map is written as 79 but read as case 29, and enabled is written as 109 but read
            // as case 8. The two sides are numbered independently.
            resultCallback.read(out, 79);
            // A type token is used here rather than a dwe over a class, because a Class literal
            // cannot carry the Map<String, Boolean> type arguments.
            dva adapter = dwz.IconCompatParcelizer(gson, new StringBooleanMapTypeToken(), allowedCategoriesVal);
            adapter.write(out, allowedCategoriesVal);
        }
        resultCallback.read(out, 109);
        // enabled is always written, with no reference check.
        out.RemoteActionCompatParcelizer(instance.enabled);
        out.write();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb in) throws IOException {
        if (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            in.MediaSessionCompat$Token();
            return null;
        }

        Content result = new Content();
        duk gson = _gson;
        dww fieldIndexReader = _fieldIndexReader;
        in.RemoteActionCompatParcelizer();
        while (in.MediaMetadataCompat()) {
            int fieldIndex = fieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(in);
            boolean isSet = (in.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL);
            switch (fieldIndex) {
                case 29:
                    if (isSet) {
                        result.allowedCategories = (Map<String, Boolean>) gson.read(new StringBooleanMapTypeToken()).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    // An explicit null clears the map.
                    result.allowedCategories = null;
                    in.MediaSessionCompat$ResultReceiverWrapper();
                    break;
                case 8:
                    if (isSet) {
                        result.enabled = (Boolean) gson.read(new dwe(Boolean.class)).MediaBrowserCompat$CustomActionResultReceiver(in);
                        break;
                    }
                    // An explicit null leaves enabled as new Content() set it, unlike the map,
                    // which is cleared to null.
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
