/*
 * Converts a Common object to and from a JSON object with one recognized member, its properties.
 * Writing emits the member name through the FieldNameWriter and passes the properties value to an
 * adapter from TypeAdapterRuntimeWrapper. Reading maps each member name to an integer key with the
 * FieldIndexReader and parses the matching value with Gson's adapter for Common.Properties. A JSON
 * null at the top level becomes a null result, and a null object is written as JSON null.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema.Common;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CosmosCommonAdapter
  extends TypeAdapter
  implements GeneratedTypeAdapter
{
  private Gson gson;
  private FieldIndexReader fieldIndexReader;
  private FieldNameWriter fieldNameWriter;
  
  /**
   * The Gson instance supplies nested adapters, while the reader and writer translate between
   * member names and integer keys.
   */
  public CosmosCommonAdapter(Gson paramGson, FieldIndexReader paramFieldIndexReader, FieldNameWriter paramFieldNameWriter)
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
    Common localCommon = (Common)paramObject;
    Gson localGson = this.gson;
    FieldNameWriter localFieldNameWriter = this.fieldNameWriter;
    paramJsonWriter.beginObject();
    if ((Object)localCommon != localCommon.properties)
    {
      // Writer key 68 and reader case 14 both stand for properties, so renaming this member means
      // updating both numbers.
      localFieldNameWriter.write(paramJsonWriter, 68);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapter(localGson, Common.Properties.class, localCommon.properties).write(paramJsonWriter, localCommon.properties);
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
    Common localCommon = new Common();
    Gson localGson = this.gson;
    FieldIndexReader localFieldIndexReader = this.fieldIndexReader;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      int i = localFieldIndexReader.readFieldIndex(paramJsonReader);
      // Nullness is recorded before the switch so a case can either parse a value or consume the
      // null token with nextNull.
      int j = paramJsonReader.peek() != JsonToken.NULL ? 1 : 0;
      switch (i)
      {
      default: 
        // Unrecognized keys skip their whole value, nested objects included, so extra members in
        // the input are ignored.
        paramJsonReader.skipValue();
        break;
      case 14: 
        if (j != 0) {
          localCommon.properties = ((Common.Properties)localGson.getAdapter(TypeToken.get(Common.Properties.class)).read(paramJsonReader));
        } else {
          localCommon.properties = null;
          paramJsonReader.nextNull();
        }
        break;
      }
    }
    paramJsonReader.endObject();
    return localCommon;
  }
}
