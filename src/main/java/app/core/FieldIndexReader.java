package app.core;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads the next member name of a JSON object and gives the index of the field it names, or -1
 * for a name no generated adapter knows. The adapters call it under several names.
 */
public interface FieldIndexReader extends dww {
    int read(JsonReader reader) throws IOException;

    default int readFieldIndex(JsonReader reader) throws IOException {
        return read(reader);
    }

    default int readIndex(JsonReader reader) throws IOException {
        return read(reader);
    }

    default int nextFieldIndex(JsonReader reader) throws IOException {
        return read(reader);
    }

    @Override
    default int MediaBrowserCompat$CustomActionResultReceiver(JsonReader reader) throws IOException {
        return read(reader);
    }
}
