/*
 * Reads and writes one AllowedApis.Api entry as a JSON object with headers, params, a service URL
 * and a ttl. Headers and params are string-to-string maps whose generic type comes from
 * HeadersMapTypeToken and ParamsMapTypeToken, so Gson can pick a map adapter. The service URL is
 * written as a plain string value, and the ttl is an integer that is always written. During
 * reading, each member name is turned into an integer key by the FieldIndexReader and dispatched
 * by a switch. Unknown members are skipped.
 */
package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON.AllowedApis;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

public final class DoormanAllowedApiAdapter
  extends TypeAdapter
  implements GeneratedTypeAdapter
{
  private Gson gson;
  private FieldIndexReader fieldIndexReader;
  private FieldNameWriter fieldNameWriter;
  
  public DoormanAllowedApiAdapter(Gson paramGson, FieldIndexReader paramFieldIndexReader, FieldNameWriter paramFieldNameWriter)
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
    AllowedApis.Api localApi = (AllowedApis.Api)paramObject;
    Gson localGson3 = this.gson;
    FieldNameWriter localFieldNameWriter = this.fieldNameWriter;
    paramJsonWriter.beginObject();
    if ((Object)localApi != localApi.headers)
    {
      localFieldNameWriter.write(paramJsonWriter, 10);
      // The token instance carries the HashMap<String, String> type, which a plain class literal
      // cannot express.
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapterForToken(localGson3, new HeadersMapTypeToken(), localApi.headers).write(paramJsonWriter, localApi.headers);
    }
    if ((Object)localApi != localApi.params)
    {
      localFieldNameWriter.write(paramJsonWriter, 104);
      TypeAdapterRuntimeWrapper.newRuntimeTypeAdapterForToken(localGson3, new ParamsMapTypeToken(), localApi.params).write(paramJsonWriter, localApi.params);
    }
    if ((Object)localApi != localApi.serviceUrl)
    {
      localFieldNameWriter.write(paramJsonWriter, 46);
      paramJsonWriter.value(localApi.serviceUrl);
    }
    // The ttl is written unconditionally, boxed through Integer.valueOf, so every output object
    // has a ttl member.
    localFieldNameWriter.write(paramJsonWriter, 56);
    paramJsonWriter.value(Integer.valueOf(localApi.ttl));
    paramJsonWriter.endObject();
  }
  
  @Override
  public final Object read(JsonReader paramJsonReader)
    throws IOException
  {
    if (paramJsonReader.peek() == JsonToken.NULL) {
      paramJsonReader.skipValue();
      return null;
    }
    AllowedApis.Api localApi = new AllowedApis.Api();
    Gson localGson3 = this.gson;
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
      // Read keys 51, 97, 16 and 13 map to headers, params, serviceUrl and ttl, while the writer
      // uses 10, 104, 46 and 56 for the same members.
      case 51: 
        if (j != 0) {
          localApi.headers = ((HashMap)localGson3.getAdapter(new HeadersMapTypeToken()).read(paramJsonReader));
        } else {
          localApi.headers = null;
          paramJsonReader.nextNull();
        }
        break;
      case 97: 
        if (j != 0) {
          localApi.params = ((HashMap)localGson3.getAdapter(new ParamsMapTypeToken()).read(paramJsonReader));
        } else {
          localApi.params = null;
          paramJsonReader.nextNull();
        }
        break;
      case 16: 
        if (j != 0) {
          // A boolean token is accepted as text, so "serviceUrl": true is stored as the string
          // "true". Other scalar tokens go through nextString.
          localApi.serviceUrl = (paramJsonReader.peek() != JsonToken.BOOLEAN ? paramJsonReader.nextString() : Boolean.toString(paramJsonReader.nextBoolean()));
        } else {
          localApi.serviceUrl = null;
          paramJsonReader.nextNull();
        }
        break;
      case 13: 
        if (j != 0) {
          try
          {
            // nextInt rejects values that do not fit an int exactly; for example, 1.5 raises
            // NumberFormatException, which is rethrown as JsonSyntaxException so callers see a
            // parse error.
            localApi.ttl = paramJsonReader.nextInt();
          }
          catch (NumberFormatException localNumberFormatException)
          {
            throw new JsonSyntaxException(localNumberFormatException);
          }
        } else {
          // A null ttl is only consumed, so ttl keeps whatever value the new Api was constructed
          // with.
          paramJsonReader.nextNull();
        }
        break;
      }
    }
    paramJsonReader.endObject();
    return localApi;
  }
}
