package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Cosmos;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Dis2;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Fate;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Push;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis.Ucfvpn;

import java.io.IOException;

import app.core.duk;
import app.core.dva;
import app.core.dwb;
import app.core.dwd;
import app.core.dwe;
import app.core.dwf;

/** JSON adapter for {@link AllowedApis}; field names are written and read by index. */
public final class AllowedApisTypeAdapter extends dva implements GeneratedTypeAdapter {
   private FieldIndexReader indexReader;
   private duk gson;
   private FieldNameWriter fieldWriter;
   public AllowedApisTypeAdapter(duk gson, FieldIndexReader indexReader, FieldNameWriter fieldWriter) {
      this.gson = gson;
      this.indexReader = indexReader;
      this.fieldWriter = fieldWriter;
   }

   /**
    * Writes cosmos, dis2, fate, push and ucfvpn in that order, each through its own type's
    * adapter. The identity checks pass for null members, so they are written too.
    */
   @Override
   public final void write(dwd writer, Object value) throws IOException {
      if (value == null) {
         writer.MediaBrowserCompat$CustomActionResultReceiver();
      } else {
         AllowedApis apis = (AllowedApis)value;
         duk gson = this.gson;
         FieldNameWriter fieldWriter = this.fieldWriter;
         writer.RemoteActionCompatParcelizer();
         if ((Object)apis != apis.cosmos) {
            // The write numbers 44, 48, 29, 40 and 113 pair with the read numbers 83, 80, 111, 96
            // and 101 for cosmos, dis2, fate, push and ucfvpn.
            fieldWriter.writeFieldName(writer, 44);
            Class<Cosmos> cosmosType = Cosmos.class;
            Cosmos cosmos = apis.cosmos;
            TypeAdapterRuntimeWrapper.create(gson, cosmosType, cosmos).write(writer, cosmos);
         }

         if ((Object)apis != apis.dis2) {
            fieldWriter.writeFieldName(writer, 48);
            Class<Dis2> dis2Type = Dis2.class;
            Dis2 dis2 = apis.dis2;
            TypeAdapterRuntimeWrapper.create(gson, dis2Type, dis2).write(writer, dis2);
         }

         if ((Object)apis != apis.fate) {
            fieldWriter.writeFieldName(writer, 29);
            Class<Fate> fateType = Fate.class;
            Fate fate = apis.fate;
            TypeAdapterRuntimeWrapper.create(gson, fateType, fate).write(writer, fate);
         }

         if ((Object)apis != apis.push) {
            fieldWriter.writeFieldName(writer, 40);
            Class<Push> pushType = Push.class;
            Push push = apis.push;
            TypeAdapterRuntimeWrapper.create(gson, pushType, push).write(writer, push);
         }

         if ((Object)apis != apis.ucfvpn) {
            fieldWriter.writeFieldName(writer, 113);
            Class<Ucfvpn> ucfvpnType = Ucfvpn.class;
            Ucfvpn ucfvpn = apis.ucfvpn;
            TypeAdapterRuntimeWrapper.create(gson, ucfvpnType, ucfvpn).write(writer, ucfvpn);
         }

         writer.write();
      }
   }

   /**
    * A null token yields null. Members absent from the object keep their constructor values, and a
    * repeated member keeps the last value read.
    */
   @Override
   public final Object MediaBrowserCompat$CustomActionResultReceiver(dwb reader) throws IOException {
      if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() == dwf.NULL) {
         reader.MediaSessionCompat$Token();
         return null;
      } else {
         AllowedApis apis = new AllowedApis();
         duk gson = this.gson;
         FieldIndexReader indexReader = this.indexReader;
         reader.RemoteActionCompatParcelizer();

         while (reader.MediaMetadataCompat()) {
            int index = indexReader.readFieldIndex(reader);
            boolean notNull;
            if (reader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() != dwf.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            // A non-null branch continues straight to the next member because the nested adapter
            // has consumed its value. A null branch breaks to the shared null-consuming call below
            // the switch. The default skips the value and continues. Turning a continue into a
            // break would run that null call on the following token.
            switch (index) {
               case 80:
                  if (notNull) {
                     apis.dis2 = (Dis2) gson.read(new dwe(Dis2.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                     continue;
                  } else {
                     apis.dis2 = null;
                  }
                  break;
               case 83:
                  if (notNull) {
                     apis.cosmos = (Cosmos) gson.read(new dwe(Cosmos.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                     continue;
                  } else {
                     apis.cosmos = null;
                  }
                  break;
               case 96:
                  if (notNull) {
                     apis.push = (Push) gson.read(new dwe(Push.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                     continue;
                  } else {
                     apis.push = null;
                  }
                  break;
               case 101:
                  if (notNull) {
                     apis.ucfvpn = (Ucfvpn) gson.read(new dwe(Ucfvpn.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                     continue;
                  } else {
                     apis.ucfvpn = null;
                  }
                  break;
               case 111:
                  if (notNull) {
                     apis.fate = (Fate) gson.read(new dwe(Fate.class)).MediaBrowserCompat$CustomActionResultReceiver(reader);
                     continue;
                  } else {
                     apis.fate = null;
                  }
                  break;
               default:
                  reader.MediaSessionCompat$Token();
                  continue;
            }

            // a known field holding null: consume the null token
            reader.MediaSessionCompat$ResultReceiverWrapper();
         }

         reader.IconCompatParcelizer();
         return apis;
      }
   }
}
