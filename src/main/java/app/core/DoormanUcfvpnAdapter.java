/*
 * Converts an AllowedApis.Ucfvpn, which holds one corporate Api, to and from a JSON object.
 * Writing emits the member name from the FieldNameWriter and delegates the Api value to an adapter
 * built by TypeAdapterRuntimeWrapper. Reading converts each member name with the FieldIndexReader
 * and parses corporate with Gson's Api adapter. Other members are skipped, and a JSON null at the
 * top level gives null.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoormanUcfvpnAdapter
  extends TypeAdapter
  implements GeneratedTypeAdapter
{
  private Gson gson;
  private FieldIndexReader fieldIndexReader;
  private FieldNameWriter fieldNameWriter;
  
  public DoormanUcfvpnAdapter(Gson paramGson, FieldIndexReader paramFieldIndexReader, FieldNameWriter paramFieldNameWriter)
  {
    this.gson = paramGson;
    this.fieldIndexReader = paramFieldIndexReader;
    this.fieldNameWriter = paramFieldNameWriter;
  }
  
  @Override
  public final void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    if (paramObject == null) {
      paramJsonWriter.nullValue();
      return;
    }
    AllowedApis.Ucfvpn localUcfvpn = (AllowedApis.Ucfvpn)paramObject;
    Gson localGson = this.gson;
    FieldNameWriter localFieldNameWriter = this.fieldNameWriter;
    paramJsonWriter.beginObject();
    if ((Object)localUcfvpn != localUcfvpn.corporate)
    {
      // Writer key 105 and reader case 0 both refer to corporate.
      localFieldNameWriter.write(paramJsonWriter, 105);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapter(localGson, AllowedApis.Api.class, localUcfvpn.corporate).write(paramJsonWriter, localUcfvpn.corporate);
    }
    paramJsonWriter.endObject();
  }
  
  @Override
  public final Object read(JsonReader paramJsonReader)
    throws IOException
  {
    if (paramJsonReader.peek() == JsonToken.NULL)
    {
      paramJsonReader.skipValue();
      return null;
    }
    AllowedApis.Ucfvpn localUcfvpn = new AllowedApis.Ucfvpn();
    Gson localGson = this.gson;
    FieldIndexReader localFieldIndexReader = this.fieldIndexReader;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      int i = localFieldIndexReader.readFieldIndex(paramJsonReader);
      int j = paramJsonReader.peek() != JsonToken.NULL ? 1 : 0;
      switch (i)
      {
      default: 
        paramJsonReader.skipValue();
        break;
      // Zero is a valid member key here; unrecognized names reach the default branch instead.
      case 0: 
        if (j != 0) {
          localUcfvpn.corporate = ((AllowedApis.Api)localGson.getAdapter(TypeToken.get(AllowedApis.Api.class)).read(paramJsonReader));
        } else {
          // A null corporate value is stored as null, and nextNull advances past the token.
          localUcfvpn.corporate = null;
          paramJsonReader.nextNull();
        }
        break;
      }
    }
    paramJsonReader.endObject();
    return localUcfvpn;
  }
}
