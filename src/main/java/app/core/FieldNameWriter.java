package app.core;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the member name of a field given by its write index. The adapters call it under
 * several names.
 */
public interface FieldNameWriter extends dxd {
    default void writeFieldName(JsonWriter writer, int index) throws IOException {
        read(writer, index);
    }

    default void writeName(JsonWriter writer, int index) throws IOException {
        read(writer, index);
    }

    default void writeId(JsonWriter writer, int index) throws IOException {
        read(writer, index);
    }

    default void write(JsonWriter writer, int index) throws IOException {
        read(writer, index);
    }

    default void call(JsonWriter writer, int index) throws IOException {
        read(writer, index);
    }
}
