package app.core;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Field lookup of the generated type adapters: reads the next member name and gives the index
 * that the adapter's switch knows the field by.
 */
public interface dww {
    int MediaBrowserCompat$CustomActionResultReceiver(JsonReader reader) throws IOException;
}
