/*
 * Converts VPN protection settings (browsing protection, an enabled flag and tracking protection)
 * between their object form and JSON through Gson. write() emits the three keys in that order,
 * sending nested objects through TypeAdapterRuntimeWrapper and writing the flag directly. read()
 * maps each key to a number with the FieldIndexReader, dispatches in a switch and reads nested
 * objects through Gson's adapters. A JSON null for any of the three known keys clears that field,
 * and unknown keys are skipped.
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

public final class VpnProtectionAdapter extends TypeAdapter<CosmosMergedValues.Common.VpnProtection> implements GeneratedTypeAdapter
{
    private Gson gson;

    private FieldIndexReader fieldIndexReader;

    private FieldNameWriter callback;

    public VpnProtectionAdapter ( Gson gson, FieldIndexReader fieldIndexReader, FieldNameWriter callback)
    {
        this.gson = gson;

        this.fieldIndexReader = fieldIndexReader;

        this.callback = callback;
    }

    @Override
    public final void write(JsonWriter out, CosmosMergedValues.Common.VpnProtection value) throws IOException
    {
        if ( value == null )
        {
            out.nullValue( );
            return;
        }

        Gson gson = this.gson;

        FieldNameWriter callback = this.callback;

        out.beginObject( );

        // compares across types, so each field is always written
        if ( ( Object ) value != value.browsingProtection )
        {
            // Keys are named through the callback by number; 18, 109 and 54 here are not the
            // numbers read() matches for the same fields (72, 8 and 63), so each side keeps its
            // own numbering.
            callback.writeName ( out, 18 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.BrowsingProtection.class, value.browsingProtection ).write ( out, value.browsingProtection );
        }

        if ( ( Object ) value != value.enabled )
        {
            callback.writeName ( out, 109 );

            // enabled is a Boolean that read() may set to null, and JsonWriter.value(Boolean)
            // writes a null Boolean as JSON null.
            out.value ( value.enabled );
        }

        if ( ( Object ) value != value.trackingProtection )
        {
            callback.writeName ( out, 54 );

            TypeAdapterRuntimeWrapper.getAdapter ( gson, CosmosMergedValues.Common.TrackingProtection.class, value.trackingProtection ).write ( out, value.trackingProtection );
        }

        out.endObject( );
    }

    @Override
    public final CosmosMergedValues.Common.VpnProtection read( JsonReader in ) throws IOException
    {
        if ( in.peek( ) == JsonToken.NULL )
        {
            in.skipValue( );
            return null;
        }

        // Starts from a fresh object, so keys missing from the input keep the constructor's
        // values; e.g. input holding only the enabled key yields an object whose two protection
        // fields are as constructed.
        CosmosMergedValues.Common.VpnProtection value = new CosmosMergedValues.Common.VpnProtection( );

        Gson gson = this.gson;

        FieldIndexReader fieldIndexReader = this.fieldIndexReader;

        in.beginObject( );

        while ( in.hasNext( ) )
        {
            int index = fieldIndexReader.readIndex( in );

            // valid is false only for a JSON null; each known case then stores null and breaks, so
            // the nextNull() below consumes the null token.
            boolean valid = ( in.peek( ) != JsonToken.NULL );

            switch ( index )
            {
                case 8:
                    if ( valid )
                    {
                        value.enabled = ( Boolean ) gson.getAdapter( TypeToken.get ( Boolean.class ) ).read( in );

                        continue;
                    }
                    value.enabled = null;
                    break;
                case 63:
                    if ( valid )
                    {
                        value.trackingProtection = ( CosmosMergedValues.Common.TrackingProtection ) gson.getAdapter( TypeToken.get ( CosmosMergedValues.Common.TrackingProtection.class ) ).read( in );

                        continue;
                    }

                    value.trackingProtection = null;

                    break;
                case 72:
                    if ( valid )
                    {
                        value.browsingProtection = ( CosmosMergedValues.Common.BrowsingProtection ) gson.getAdapter( TypeToken.get ( CosmosMergedValues.Common.BrowsingProtection.class ) ).read( in );

                        continue;
                    }

                    value.browsingProtection = null;

                    break;
                default:
                    // Unknown keys are skipped with their entire value; continue bypasses
                    // nextNull(), which only applies to the null cases.
                    in.skipValue( );

                    continue;
            }

            // Consumes the JSON null after a known field has been cleared; without it, the next
            // readIndex() would meet a value instead of a name.
            in.nextNull( );
        }

        in.endObject( );

        return value;
    }
}
