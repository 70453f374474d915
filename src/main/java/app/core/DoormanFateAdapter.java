/*
 * Converts an AllowedApis.Fate, which holds a single registration Api, to and from a JSON object.
 * On write, the member name comes from the FieldNameWriter and the Api value goes to an adapter
 * from TypeAdapterRuntimeWrapper. On read, member names become integer keys through the
 * FieldIndexReader. Registration is then parsed by Gson's Api adapter, and unknown members are
 * skipped.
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

public final class DoormanFateAdapter
  extends TypeAdapter
  implements GeneratedTypeAdapter
{
  private Gson gson;
  private FieldIndexReader fieldIndexReader;
  private FieldNameWriter fieldNameWriter;
  
  public DoormanFateAdapter(Gson paramGson, FieldIndexReader paramFieldIndexReader, FieldNameWriter paramFieldNameWriter)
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
    AllowedApis.Fate localFate = (AllowedApis.Fate)paramObject;
    Gson localGson = this.gson;
    FieldNameWriter localFieldNameWriter = this.fieldNameWriter;
    paramJsonWriter.beginObject();
    if ((Object)localFate != localFate.registration)
    {
      // Writer key 76 and reader case 62 both denote registration.
      localFieldNameWriter.write(paramJsonWriter, 76);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapter(localGson, AllowedApis.Api.class, localFate.registration).write(paramJsonWriter, localFate.registration);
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
    AllowedApis.Fate localFate = new AllowedApis.Fate();
    Gson localGson = this.gson;
    FieldIndexReader localFieldIndexReader = this.fieldIndexReader;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      int i = localFieldIndexReader.readFieldIndex(paramJsonReader);
      // The null check precedes the switch so that a JSON null clears registration and consumes
      // the token instead of reaching the Api adapter.
      int j = paramJsonReader.peek() != JsonToken.NULL ? 1 : 0;
      switch (i)
      {
      default: 
        // Skipping keeps the reader aligned on the next member name even when the ignored value is
        // an object or array.
        paramJsonReader.skipValue();
        break;
      case 62: 
        if (j != 0) {
          localFate.registration = ((AllowedApis.Api)localGson.getAdapter(TypeToken.get(AllowedApis.Api.class)).read(paramJsonReader));
        } else {
          localFate.registration = null;
          paramJsonReader.nextNull();
        }
        break;
      }
    }
    paramJsonReader.endObject();
    return localFate;
  }
}
