/*
 * Converts a curfew, an enabled flag plus one entry per weekday, between its object form and JSON
 * for Gson. write() emits each field under a name supplied by the FieldNameWriter and hands each
 * day to the adapter from TypeAdapterRuntimeWrapper.getAdapter. read() creates a fresh Curfew,
 * asks the FieldIndexReader for a number for each key, dispatches on that number in a switch, and
 * reads days through Gson's CurfewDay adapter. A JSON null for the whole object maps to null in
 * both directions.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CurfewAdapter extends TypeAdapter<CosmosMergedValues.Common.Time.Curfew> implements GeneratedTypeAdapter
{
    private Gson gson;

    /**
     * Maps the next JSON key to a number for read() to switch on; it has to consume the key, since
     * read() then peeks at the value.
     */
    private FieldIndexReader fieldIndexReader;

    /**
     * Writes the JSON key for a numbered field; write() calls it before each value it emits.
     */
    private FieldNameWriter callback;

    public CurfewAdapter ( Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback)
    {
        this.gson = gson;

        this.fieldIndexReader = fieldIndexReader;

        this.callback = callback;
    }

    @Override
    public final void write ( JsonWriter out, CosmosMergedValues.Common.Time.Curfew value) throws IOException
    {
        if ( value == null )
        {
            out.nullValue( );
            return;
        }

        Gson gson = this.gson;

        FieldNameWriter callback = this.callback;

        out.beginObject();

        // enabled comes first and is always written; the numbers given to writeName differ from
        // the ones read() matches for the same field, e.g. 109 here against 8 in read(), so change
        // each side on its own.
        callback.writeName( out, 109 );
        out.value ( value.enabled );

        // compares across types, so each field is always written
        if ( ( Object ) value != value.friday )
        {
            // Days are written friday, monday, saturday, sunday, thursday, tuesday, wednesday, an
            // alphabetical rather than calendar order; read() accepts any order because it matches
            // each key by number.
            callback.writeName ( out, 2 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.Time.Curfew.CurfewDay.class, value.friday ).write ( out, value.friday );
        }

        if ( ( Object ) value != value.monday )
        {
            callback.writeName ( out, 55 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.Time.Curfew.CurfewDay.class, value.monday ).write ( out, value.monday );
        }

        if ( ( Object ) value != value.saturday )
        {
            callback.writeName ( out, 49 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.Time.Curfew.CurfewDay.class, value.saturday ).write ( out, value.saturday );
        }

        if ( ( Object ) value != value.sunday )
        {
            callback.writeName( out, 61 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.Time.Curfew.CurfewDay.class, value.sunday ).write( out, value.sunday );
        }

        if ( ( Object ) value != value.thursday )
        {
            callback.writeName ( out, 0 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.Time.Curfew.CurfewDay.class, value.thursday ).write ( out, value.thursday );
        }

        if ( ( Object ) value != value.tuesday )
        {
            callback.writeName( out, 58 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.Time.Curfew.CurfewDay.class, value.tuesday ).write( out, value.tuesday );
        }

        if ( ( Object ) value != value.wednesday )
        {
            callback.writeName ( out, 21 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.Time.Curfew.CurfewDay.class, value.wednesday ).write ( out, value.wednesday );
        }

        out.endObject( );
    }

    @Override
    public final CosmosMergedValues.Common.Time.Curfew read( JsonReader in ) throws IOException
    {
        if ( in.peek( ) == JsonToken.NULL )
        {
            in.skipValue( );
            return null;
        }

        // Starts from a default-constructed Curfew, so a key missing from the input leaves that
        // field at the constructor's value.
        CosmosMergedValues.Common.Time.Curfew value = new CosmosMergedValues.Common.Time.Curfew( );

        Gson gson = this.gson;

        FieldIndexReader fieldIndexReader = this.fieldIndexReader;

        in.beginObject( );

        while ( in.hasNext( ) )
        {
            int index = fieldIndexReader.readIndex( in );

            // valid is false only for a JSON null; each case then either reads the value and
            // continues, or breaks so the nextNull() at the end of the loop consumes the null.
            boolean valid = ( in.peek( ) != JsonToken.NULL );

            // A repeated key simply overwrites the earlier value, because every case assigns
            // without checking.
            switch ( index )
            {
                case 8:
                    if ( valid )
                    {
                        value.enabled = ( Boolean ) gson.getAdapter ( TypeToken.get ( Boolean.class ) ).read( in );

                        continue;
                    }
                    // A null enabled breaks without assigning, so enabled keeps its default, while
                    // the day cases below store null.
                    break;
                case 19:
                    if ( valid )
                    {
                        value.sunday = ( CosmosMergedValues.Common.Time.Curfew.CurfewDay ) gson.getAdapter( TypeToken.get ( CosmosMergedValues.Common.Time.Curfew.CurfewDay.class ) ).read( in );

                        // continue skips the loop's nextNull(), since the day adapter has already
                        // consumed the whole value.
                        continue;
                    }

                    value.sunday = null;

                    break;
                case 35:
                    if ( valid )
                    {
                        value.tuesday = ( CosmosMergedValues.Common.Time.Curfew.CurfewDay ) gson.getAdapter ( TypeToken.get ( CosmosMergedValues.Common.Time.Curfew.CurfewDay.class ) ).read ( in );

                        continue;
                    }

                    value.tuesday = null;

                    break;
                case 56:
                    if ( valid )
                    {
                        value.thursday = ( CosmosMergedValues.Common.Time.Curfew.CurfewDay ) gson.getAdapter( TypeToken.get ( CosmosMergedValues.Common.Time.Curfew.CurfewDay.class ) ).read( in );

                        continue;
                    }

                    value.thursday = null;

                    break;
                case 78:
                    if ( valid )
                    {
                        value.monday = ( CosmosMergedValues.Common.Time.Curfew.CurfewDay ) gson.getAdapter ( TypeToken.get ( CosmosMergedValues.Common.Time.Curfew.CurfewDay.class ) ).read( in );

                        continue;
                    }

                    value.monday = null;

                    break;
                case 82:
                    if ( valid )
                    {
                        value.friday = ( CosmosMergedValues.Common.Time.Curfew.CurfewDay ) gson.getAdapter ( TypeToken.get ( CosmosMergedValues.Common.Time.Curfew.CurfewDay.class ) ).read ( in );

                        continue;
                    }

                    value.friday = null;

                    break;
                case 89:
                    if ( valid )
                    {
                        value.wednesday = ( CosmosMergedValues.Common.Time.Curfew.CurfewDay ) gson.getAdapter( TypeToken.get ( CosmosMergedValues.Common.Time.Curfew.CurfewDay.class ) ).read( in );

                        continue;
                    }

                    value.wednesday = null;

                    break;
                case 108:
                    if ( valid )
                    {
                        value.saturday = ( CosmosMergedValues.Common.Time.Curfew.CurfewDay ) gson.getAdapter ( TypeToken.get ( CosmosMergedValues.Common.Time.Curfew.CurfewDay.class ) ).read( in );

                        continue;
                    }

                    value.saturday = null;

                    break;
                default:
                    // Unknown keys are skipped with their whole value, nested objects included, so
                    // extra input fields don't stop parsing.
                    in.skipValue( );

                    continue;
            }

            // Reached only through break, i.e. a known key with a null value; the null must be
            // consumed before hasNext() and the next readIndex().
            in.nextNull( );
        }

        // An empty object {} still yields a Curfew, with every field as constructed.
        in.endObject( );

        return value;
    }
}
