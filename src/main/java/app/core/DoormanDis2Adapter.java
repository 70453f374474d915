/*
 * Maps an AllowedApis.Dis2 to and from a JSON object with two members, analytics and status, each
 * holding an AllowedApis.Api. Writing emits each member name through the FieldNameWriter, then
 * delegates the value to an adapter that TypeAdapterRuntimeWrapper builds for the Api class.
 * Reading walks the members of the object, converts each name to an integer with the
 * FieldIndexReader, and parses matching values with Gson's Api adapter. Other members are skipped,
 * and a top-level null yields null.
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

public final class DoormanDis2Adapter
  extends TypeAdapter
  implements GeneratedTypeAdapter
{
  private Gson gson;
  private FieldIndexReader fieldIndexReader;
  private FieldNameWriter fieldNameWriter;
  
  public DoormanDis2Adapter(Gson paramGson, FieldIndexReader paramFieldIndexReader, FieldNameWriter paramFieldNameWriter)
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
    AllowedApis.Dis2 localDis2 = (AllowedApis.Dis2)paramObject;
    Gson localGson = this.gson;
    FieldNameWriter localFieldNameWriter = this.fieldNameWriter;
    paramJsonWriter.beginObject();
    if ((Object)localDis2 != localDis2.analytics)
    {
      // Analytics uses writer key 13 and status uses 60. In read, the same members arrive as cases
      // 68 and 44.
      localFieldNameWriter.write(paramJsonWriter, 13);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapter(localGson, AllowedApis.Api.class, localDis2.analytics).write(paramJsonWriter, localDis2.analytics);
    }
    if ((Object)localDis2 != localDis2.status)
    {
      localFieldNameWriter.write(paramJsonWriter, 60);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapter(localGson, AllowedApis.Api.class, localDis2.status).write(paramJsonWriter, localDis2.status);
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
    AllowedApis.Dis2 localDis2 = new AllowedApis.Dis2();
    Gson localGson = this.gson;
    FieldIndexReader localFieldIndexReader = this.fieldIndexReader;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      int i = localFieldIndexReader.readFieldIndex(paramJsonReader);
      // This flag decides, per member, whether to parse an Api or to set the field to null and
      // consume the token.
      int j = paramJsonReader.peek() != JsonToken.NULL ? 1 : 0;
      switch (i)
      {
      default: 
        paramJsonReader.skipValue();
        break;
      // A repeated analytics member overwrites the earlier value, so the last occurrence wins.
      case 68: 
        if (j != 0) {
          localDis2.analytics = ((AllowedApis.Api)localGson.getAdapter(TypeToken.get(AllowedApis.Api.class)).read(paramJsonReader));
        } else {
          localDis2.analytics = null;
          paramJsonReader.nextNull();
        }
        break;
      case 44: 
        if (j != 0) {
          // Status is parsed with the same Api adapter as analytics. The two members differ only
          // in their keys.
          localDis2.status = ((AllowedApis.Api)localGson.getAdapter(TypeToken.get(AllowedApis.Api.class)).read(paramJsonReader));
        } else {
          localDis2.status = null;
          paramJsonReader.nextNull();
        }
        break;
      }
    }
    paramJsonReader.endObject();
    return localDis2;
  }
}
