/*
 * Serializes an AllowedApis.Push, whose only member is a register Api, as a JSON object. The write
 * path names the member through the FieldNameWriter and hands the Api to an adapter obtained
 * through TypeAdapterRuntimeWrapper. The read path maps names to integers with the
 * FieldIndexReader and parses register with Gson's Api adapter. Any other member is skipped, and a
 * top-level null reads and writes as null.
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

public final class DoormanPushAdapter
  extends TypeAdapter
  implements GeneratedTypeAdapter
{
  private Gson gson;
  private FieldIndexReader fieldIndexReader;
  private FieldNameWriter fieldNameWriter;
  
  public DoormanPushAdapter(Gson paramGson, FieldIndexReader paramFieldIndexReader, FieldNameWriter paramFieldNameWriter)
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
    AllowedApis.Push localPush = (AllowedApis.Push)paramObject;
    Gson localGson = this.gson;
    FieldNameWriter localFieldNameWriter = this.fieldNameWriter;
    paramJsonWriter.beginObject();
    if ((Object)localPush != localPush.register)
    {
      // Writer key 43 and reader case 102 both denote register, so the two numbers must change
      // together.
      localFieldNameWriter.write(paramJsonWriter, 43);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapter(localGson, AllowedApis.Api.class, localPush.register).write(paramJsonWriter, localPush.register);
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
    AllowedApis.Push localPush = new AllowedApis.Push();
    Gson localGson = this.gson;
    FieldIndexReader localFieldIndexReader = this.fieldIndexReader;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      int i = localFieldIndexReader.readFieldIndex(paramJsonReader);
      // The nullness of the member value is fixed here, before the key decides which branch
      // consumes it.
      int j = paramJsonReader.peek() != JsonToken.NULL ? 1 : 0;
      switch (i)
      {
      default: 
        paramJsonReader.skipValue();
        break;
      case 102: 
        if (j != 0) {
          localPush.register = ((AllowedApis.Api)localGson.getAdapter(TypeToken.get(AllowedApis.Api.class)).read(paramJsonReader));
        } else {
          // Explicit JSON null sets register to null rather than keeping any constructor default.
          localPush.register = null;
          paramJsonReader.nextNull();
        }
        break;
      }
    }
    paramJsonReader.endObject();
    return localPush;
  }
}
