package app.core;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Name writer of the generated type adapters: writes the member name that the given field
 * index stands for.
 */
public interface dxd {
    void read(JsonWriter writer, int index) throws IOException;
}
