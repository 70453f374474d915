package app.core;

import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwv;

/**
 * Adapter for registration Credentials, holding client_password and client_uuid as strings.
 */
public final class CredentialsTypeAdapter extends dva implements dwv {
   private duk gson;
   private FieldIndexReader indexReader;
   private ResultCallback5 callback;

   public CredentialsTypeAdapter(duk gson, FieldIndexReader indexReader, ResultCallback5 callback) {
      super();
      this.gson = gson;
      this.indexReader = indexReader;
      this.callback = callback;
   }

   @Override
   public void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
         return;
      }
      EntsRegistrationJSON.Credentials businessObject = (EntsRegistrationJSON.Credentials) value;
      ResultCallback5 callback = this.callback;
      // Write ids are 108 for client_password and 47 for client_uuid; the read side uses 6 and
      // 106.
      writer.RemoteActionCompatParcelizer();
      // Field names are written as numeric ids
      if ((Object) businessObject != businessObject.client_password) {
         callback.writeId(writer, 108);
         writer.MediaBrowserCompat$CustomActionResultReceiver(businessObject.client_password);
      }

      if ((Object) businessObject != businessObject.client_uuid) {
         callback.writeId(writer, 47);
         writer.MediaBrowserCompat$CustomActionResultReceiver(businessObject.client_uuid);
      }

      writer.write();
   }

   @Override
   public java.lang.Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == TokenType.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      }
      // Members absent from the input keep the Credentials defaults; a repeated id keeps the last
      // value.
      java.lang.Object businessObject = new EntsRegistrationJSON.Credentials();
      FieldIndexReader indexReader = this.indexReader;
      reader.RemoteActionCompatParcelizer();
      while (reader.MediaMetadataCompat()) {
         // Field names are read as numeric ids
         int id = indexReader.readIndex(reader);
         boolean hasValue = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != TokenType.NULL;
         switch (id) {
            case 6:
               if (hasValue) {
                  String clientPassword;
                  // A boolean token becomes "true" or "false"; any other token is read as a
                  // string.
                  if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != TokenType.BOOLEAN) {
                     clientPassword = reader.MediaSessionCompat$QueueItem();
                  } else {
                     boolean boolValue = reader.MediaDescriptionCompat();
                     clientPassword = Boolean.toString(boolValue);
                  }

                  ((EntsRegistrationJSON.Credentials) businessObject).client_password = clientPassword;
                  continue;
               }

               ((EntsRegistrationJSON.Credentials) businessObject).client_password = null;
               // break sends explicit nulls to the call after the switch; values that were read
               // skip it.
               break;
            case 106:
               if (hasValue) {
                  // Same boolean-to-text rule as client_password, written as one expression.
                  String clientUuid = reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == TokenType.BOOLEAN ? Boolean.toString(reader.MediaDescriptionCompat()) : reader.MediaSessionCompat$QueueItem();
                  ((EntsRegistrationJSON.Credentials) businessObject).client_uuid = clientUuid;
                  continue;
               }

               ((EntsRegistrationJSON.Credentials) businessObject).client_uuid = null;
               break;
            default:
               // Unknown ids have their value skipped.
               reader.MediaSessionCompat$Token();
               continue;
         }
         reader.MediaSessionCompat$ResultReceiverWrapper();
      }

      reader.IconCompatParcelizer();
      return businessObject;
   }
}
