package app.core;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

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
 * JSON adapter for SafeSearchSetting's five String fields. The numbers used on write differ from
 * the indices matched on read; for example, domain is 39 on write and 2 on read. A new field needs
 * an entry on both sides.
 */
public final class SafeSearchSettingTypeAdapter extends dva implements dwv {
    private duk gson;
    private dww fieldIndexReader;
    private dxd resultCallback;

    public SafeSearchSettingTypeAdapter(duk gson2, dww fieldIndexReader2, dxd resultCallback2) {
        this.gson = gson2;
        this.fieldIndexReader = fieldIndexReader2;
        this.resultCallback = resultCallback2;
    }

    @Override
    public final void write(dwd jsonWriter, Object obj) throws IOException {
        // A null setting is written as a single null token, and the reader turns a NULL token back
        // into null.
        if (obj == null) {
            jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
            return;
        }
        SafeSearchSetting safeSearchSetting = (SafeSearchSetting) obj;
        dxd onResultCallback = this.resultCallback;
        jsonWriter.RemoteActionCompatParcelizer();
        if ((Object) safeSearchSetting != safeSearchSetting.domain) {
            onResultCallback.read(jsonWriter, 39);
            jsonWriter.MediaBrowserCompat$CustomActionResultReceiver(safeSearchSetting.domain);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_cookie) {
            onResultCallback.read(jsonWriter, 86);
            jsonWriter.MediaBrowserCompat$CustomActionResultReceiver(safeSearchSetting.domain_cookie);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_regex) {
            onResultCallback.read(jsonWriter, 67);
            jsonWriter.MediaBrowserCompat$CustomActionResultReceiver(safeSearchSetting.domain_regex);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_safesearch_parameter) {
            onResultCallback.read(jsonWriter, 101);
            jsonWriter.MediaBrowserCompat$CustomActionResultReceiver(safeSearchSetting.domain_safesearch_parameter);
        }
        if ((Object) safeSearchSetting != safeSearchSetting.domain_safesearch_parameter_value) {
            onResultCallback.read(jsonWriter, 57);
            jsonWriter.MediaBrowserCompat$CustomActionResultReceiver(safeSearchSetting.domain_safesearch_parameter_value);
        }
        // Closes the object opened before the fields. Each field between them is emitted as a
        // number passed to resultCallback, then its string value.
        jsonWriter.write();
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb jsonReader) throws IOException {
        boolean hasValue;
        String value;
        // A JSON null in place of the object is consumed and yields null rather than an empty
        // SafeSearchSetting.
        if (jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
            jsonReader.MediaSessionCompat$Token();
            return null;
        }
        SafeSearchSetting safeSearchSetting = new SafeSearchSetting();
        dww onFieldIndexReader = this.fieldIndexReader;
        jsonReader.RemoteActionCompatParcelizer();
        // Loops over the object's members. An index with no case goes to default and leaves the
        // setting unchanged.
        while (jsonReader.MediaMetadataCompat()) {
            int fieldIndex = onFieldIndexReader.MediaBrowserCompat$CustomActionResultReceiver(jsonReader);
            // hasValue is decided before the switch. An explicit null therefore assigns null, and
            // a later null for a duplicate key overwrites an earlier value.
            if (jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            switch (fieldIndex) {
                case 2:
                    if (hasValue) {
                        // A JSON boolean is accepted and stored as its text, so true becomes
                        // "true". Any other token is read as a string.
                        boolean notBoolean = jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN;
                        if (!notBoolean) {
                            value = Boolean.toString(jsonReader.MediaDescriptionCompat());
                        } else {
                            value = jsonReader.MediaSessionCompat$QueueItem();
                        }
                        safeSearchSetting.domain = value;
                        break;
                    } else {
                        safeSearchSetting.domain = null;
                        jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                        break;
                    }
                case 24:
                    if (hasValue) {
                        boolean notBoolean2 = jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN;
                        String nextString = notBoolean2 ? jsonReader.MediaSessionCompat$QueueItem() : Boolean.toString(jsonReader.MediaDescriptionCompat());
                        safeSearchSetting.domain_cookie = nextString;
                        break;
                    } else {
                        safeSearchSetting.domain_cookie = null;
                        jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                        break;
                    }
                case 60:
                    if (hasValue) {
                        boolean notBoolean3 = jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN;
                        String nextString2 = notBoolean3 ? jsonReader.MediaSessionCompat$QueueItem() : Boolean.toString(jsonReader.MediaDescriptionCompat());
                        safeSearchSetting.domain_regex = nextString2;
                        break;
                    } else {
                        safeSearchSetting.domain_regex = null;
                        jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                        break;
                    }
                case 52:
                    if (hasValue) {
                        boolean notBoolean4 = jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN;
                        String nextString3 = notBoolean4 ? jsonReader.MediaSessionCompat$QueueItem() : Boolean.toString(jsonReader.MediaDescriptionCompat());
                        safeSearchSetting.domain_safesearch_parameter = nextString3;
                        break;
                    } else {
                        safeSearchSetting.domain_safesearch_parameter = null;
                        jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                        break;
                    }
                case 91:
                    if (hasValue) {
                        boolean notBoolean5 = jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.BOOLEAN;
                        String nextString4 = notBoolean5 ? jsonReader.MediaSessionCompat$QueueItem() : Boolean.toString(jsonReader.MediaDescriptionCompat());
                        safeSearchSetting.domain_safesearch_parameter_value = nextString4;
                        break;
                    } else {
                        safeSearchSetting.domain_safesearch_parameter_value = null;
                        jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                        break;
                    }
                default:
                    jsonReader.MediaSessionCompat$Token();
                    break;
            }
        }
        // Closes the object opened before the loop. It must run after the last member has been
        // consumed.
        jsonReader.IconCompatParcelizer();
        return safeSearchSetting;
    }
}
