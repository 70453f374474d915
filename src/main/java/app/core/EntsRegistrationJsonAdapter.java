package app.core;

import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwv;

/**
 * Adapter for EntsRegistrationJSON, with two fields, credentials and region. Field names are
 * handled as numeric indexes through the callbacks.
 */
public final class EntsRegistrationJsonAdapter extends dva implements dwv {
    private duk gson;
    private FieldIndexReader fieldIndexReader;
    private ResultCallback5 resultCallback;

    public EntsRegistrationJsonAdapter(duk gson, FieldIndexReader fieldIndexReader, ResultCallback5 resultCallback) {
        this.gson = gson;
        this.fieldIndexReader = fieldIndexReader;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void write(dwd jsonWriter, Object object) throws IOException {
        // A null object takes this branch, and no object is opened.
        if (object == null) {
            jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
        } else {
            EntsRegistrationJSON entsRegistrationJSON = (EntsRegistrationJSON) object;
            duk gson = this.gson;
            ResultCallback5 resultCallback = this.resultCallback;
            jsonWriter.RemoteActionCompatParcelizer();
            // Field names are written by index: 53 is "credentials", 15 is "region".
            if ((Object) entsRegistrationJSON != entsRegistrationJSON.credentials) {
                resultCallback.read(jsonWriter, 53);
                TypeAdapterRuntimeWrapper.adapterFor(gson, EntsRegistrationJSON.Credentials.class, entsRegistrationJSON.credentials).write(jsonWriter, entsRegistrationJSON.credentials);
            }
            if ((Object) entsRegistrationJSON != entsRegistrationJSON.region) {
                resultCallback.read(jsonWriter, 15);
                jsonWriter.MediaBrowserCompat$CustomActionResultReceiver(entsRegistrationJSON.region);
            }
            jsonWriter.write();
        }
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb jsonReader) throws IOException {
        // A top-level JSON null is consumed and yields null, not an empty object.
        if (jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == TokenType.NULL) {
            jsonReader.MediaSessionCompat$Token();
            return null;
        }

        EntsRegistrationJSON entsRegistrationJSON = new EntsRegistrationJSON();
        duk gson = this.gson;
        FieldIndexReader fieldIndexReader = this.fieldIndexReader;

        jsonReader.RemoteActionCompatParcelizer();
        while (jsonReader.MediaMetadataCompat()) {
            // Field index 70 is "credentials", 76 is "region".
            int fieldIndex = fieldIndexReader.readFieldIndex(jsonReader);
            // Peeked before the value is consumed, so an explicit null can be told apart from a
            // real value.
            boolean notNull = jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != TokenType.NULL;

            // Any other index has its value skipped, so parsing can continue with the next name.
            if (fieldIndex != 70) {
                if (fieldIndex != 76) {
                    jsonReader.MediaSessionCompat$Token();
                } else if (notNull) {
                    // A boolean region is accepted and stored as "true" or "false". Any other
                    // token is read as a string.
                    entsRegistrationJSON.region = (jsonReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != TokenType.BOOLEAN) ? jsonReader.MediaSessionCompat$QueueItem() : Boolean.toString(jsonReader.MediaDescriptionCompat());
                } else {
                    // The null token still has to be consumed before the next name can be read.
                    entsRegistrationJSON.region = null;
                    jsonReader.MediaSessionCompat$ResultReceiverWrapper();
                }
            } else if (notNull) {
                // The credentials adapter is looked up through gson for each occurrence of the
                // field.
                entsRegistrationJSON.credentials = (EntsRegistrationJSON.Credentials) gson.read(new TypeCapture(EntsRegistrationJSON.Credentials.class)).MediaBrowserCompat$CustomActionResultReceiver(jsonReader);
            } else {
                entsRegistrationJSON.credentials = null;
                jsonReader.MediaSessionCompat$ResultReceiverWrapper();
            }
        }

        jsonReader.IconCompatParcelizer();
        return entsRegistrationJSON;
    }
}
