/*
 * Converts a curfew day, which holds a Vector of ranges, between its object form and JSON through
 * Gson. write() emits an object with a single ranges key named by the FieldNameWriter. read() maps
 * each key to a number with the FieldIndexReader, keeps only the ranges entry and skips the rest.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Vector;

public final class CurfewDayAdapter extends TypeAdapter<CosmosMergedValues.Common.Time.Curfew.CurfewDay> implements GeneratedTypeAdapter
{
    private Gson gson;

    private FieldIndexReader fieldIndexReader;

    private FieldNameWriter callback;

    public CurfewDayAdapter ( Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback)
    {
        this.gson = gson;

        this.fieldIndexReader = fieldIndexReader;

        this.callback = callback;
    }

    @Override
    public final void write ( JsonWriter out, CosmosMergedValues.Common.Time.Curfew.CurfewDay value) throws IOException
    {
        if ( value == null )
        {
            out.nullValue( );
            return;
        }

        Gson gson = this.gson;

        FieldNameWriter callback = this.callback;

        out.beginObject( );

        // compares across types, so the field is always written
        if ( ( Object ) value != value.ranges )
        {
            callback.writeName( out, 37 );

            // The Vector's element type is passed as a CurfewDayRangeVectorTypeToken rather than a
            // plain Vector class, and the adapter comes back as a raw TypeAdapter.
            TypeAdapter adapter = TypeAdapterRuntimeWrapper.getAdapterForToken( gson, new CurfewDayRangeVectorTypeToken ( ), value.ranges );

            adapter.write( out, value.ranges );
        }

        out.endObject( );
    }

    @Override
    public final CosmosMergedValues.Common.Time.Curfew.CurfewDay read( JsonReader in ) throws IOException
    {
       if ( in.peek( ) == JsonToken.NULL )
        {
            in.skipValue( );
            return null;
        }

        final CosmosMergedValues.Common.Time.Curfew.CurfewDay value = new CosmosMergedValues.Common.Time.Curfew.CurfewDay( );

        Gson gson = this.gson;

        FieldIndexReader fieldIndexReader = this.fieldIndexReader;

        in.beginObject();

        while ( in.hasNext() )
        {
            int index = fieldIndexReader.readIndex( in );

            boolean valid = ( in.peek( ) != JsonToken.NULL );

            // The number matched here, 12, is not the 37 that write() passes to the callback for
            // this key.
            if (index == 12) // "ranges"
            {
                if ( valid )
                {
                    value.ranges = ( Vector<CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range> ) gson.getAdapter( new CurfewDayRangeVectorTypeToken ( ) ).read( in );

                    continue;
                }
                // Unlike the other adapters, this branch consumes the null token itself and
                // continues, because the loop has no shared nextNull() step.
                value.ranges = null;
                in.nextNull( );
                continue;
            }

            // Any other key is skipped whole; if ranges never appears, it stays at the
            // constructor's value.
            in.skipValue();
        }

        in.endObject( );

        return value;
    }
}
