/*
 * Serializes a VpnProtection to and from a JSON object that carries only its VpnProperties under
 * one member. The write path names the member with the shared FieldNameWriter and delegates the
 * value to an adapter obtained through TypeAdapterRuntimeWrapper for the VpnProperties class. The
 * read path resolves each member name to an integer with the FieldIndexReader, fills properties
 * from Gson's VpnProperties adapter, and skips everything else. A top-level JSON null reads as
 * null.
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

public final class CosmosVpnProtectionAdapter
  extends TypeAdapter
  implements GeneratedTypeAdapter
{
  private Gson gson;
  private FieldIndexReader fieldIndexReader;
  private FieldNameWriter fieldNameWriter;
  
  public CosmosVpnProtectionAdapter(Gson paramGson, FieldIndexReader paramFieldIndexReader, FieldNameWriter paramFieldNameWriter)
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
    Common.Properties.VpnProtection localVpnProtection = (Common.Properties.VpnProtection)paramObject;
    Gson localGson = this.gson;
    FieldNameWriter localFieldNameWriter = this.fieldNameWriter;
    paramJsonWriter.beginObject();
    if ((Object)localVpnProtection != localVpnProtection.properties)
    {
      // Key 68 here and case 14 in read refer to the same properties member, because the name
      // writer and the index reader use separate numbering.
      localFieldNameWriter.write(paramJsonWriter, 68);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapter(localGson, Common.Properties.VpnProtection.VpnProperties.class, localVpnProtection.properties).write(paramJsonWriter, localVpnProtection.properties);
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
    Common.Properties.VpnProtection localVpnProtection = new Common.Properties.VpnProtection();
    Gson localGson = this.gson;
    FieldIndexReader localFieldIndexReader = this.fieldIndexReader;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext())
    {
      int i = localFieldIndexReader.readFieldIndex(paramJsonReader);
      // The value token is peeked once per member, before dispatch, so the null branch can clear
      // the field and still advance the reader.
      int j = paramJsonReader.peek() != JsonToken.NULL ? 1 : 0;
      switch (i)
      {
      default: 
        paramJsonReader.skipValue();
        break;
      case 14: 
        if (j != 0) {
          localVpnProtection.properties = ((Common.Properties.VpnProtection.VpnProperties)localGson.getAdapter(TypeToken.get(Common.Properties.VpnProtection.VpnProperties.class)).read(paramJsonReader));
        } else {
          // An explicit null overwrites properties rather than leaving the freshly constructed
          // default.
          localVpnProtection.properties = null;
          paramJsonReader.nextNull();
        }
        break;
      }
    }
    paramJsonReader.endObject();
    return localVpnProtection;
  }
}
