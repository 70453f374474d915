/*
 * Converts a quota day, a duration plus an enabled flag, between its object form and JSON through
 * Gson. write() always emits both keys. read() matches keys by the number the FieldIndexReader
 * returns, reads duration straight from the stream and enabled through Gson's Boolean adapter, and
 * skips anything else.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class QuotaDayAdapter extends TypeAdapter<CosmosMergedValues.Common.Time.Quota.QuotaDay> implements GeneratedTypeAdapter
{
    private Gson gson;

    private FieldIndexReader fieldIndexReader;

    private FieldNameWriter callback;

    public QuotaDayAdapter ( Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback)
    {
        this.gson = gson;

        this.fieldIndexReader = fieldIndexReader;

        this.callback = callback;
    }

    @Override
    public final void write( JsonWriter out, CosmosMergedValues.Common.Time.Quota.QuotaDay value) throws IOException
    {
        if ( value == null )
        {
            out.nullValue( );
            return;
        }

        FieldNameWriter callback = this.callback;

        out.beginObject( );

        callback.writeName( out, 92 );
        // Boxing sends the duration through JsonWriter.value(Number), so it appears as a plain
        // JSON number, e.g. 90 is written as 90.
        out.value( Integer.valueOf( value.duration ) );

        callback.writeName ( out, 109 );
        out.value( value.enabled );

        out.endObject( );
    }

    @Override
    public final CosmosMergedValues.Common.Time.Quota.QuotaDay read( JsonReader in ) throws IOException
    {
        if ( in.peek( ) == JsonToken.NULL )
        {
            in.skipValue( );
            return null;
        }

        CosmosMergedValues.Common.Time.Quota.QuotaDay value = new CosmosMergedValues.Common.Time.Quota.QuotaDay( );

        Gson gson = this.gson;

        FieldIndexReader fieldIndexReader = this.fieldIndexReader;

        in.beginObject( );

        while ( in.hasNext( ) )
        {
            int index = fieldIndexReader.readIndex( in );

            boolean valid = ( in.peek( ) != JsonToken.NULL );

           if ( index == 5 ) // "duration"
            {
                if ( valid )
                {
                    try
                    {
                        // nextInt() takes an integer or a numeric string; a value such as 1.5
                        // throws NumberFormatException, which is rethrown as JsonSyntaxException
                        // so callers see a Gson parse error.
                        value.duration = in.nextInt( );

                        continue;
                    } catch ( NumberFormatException e )
                    {
                        throw new JsonSyntaxException ( e );
                    }
                }
            }
            else if ( index == 8 ) // "enabled"
            {
                if ( valid )
                {
                    value.enabled = ( Boolean ) gson.getAdapter ( TypeToken.get ( Boolean.class ) ).read ( in );

                    continue;
                }
            }
            else
            {
                in.skipValue( );

                continue;
            }

            // Reached for a null duration or enabled: the field is left untouched, not cleared,
            // and the null token is consumed so the loop can go on.
            in.nextNull();
        }

        in.endObject( );

        // Keys missing from the input keep their constructor values, e.g. {} yields a QuotaDay
        // exactly as constructed.
        return value;
    }
}
