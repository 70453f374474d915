package app.core;

import com.google.protobuf.Parser;

/**
 * protobuf-lite's Parser under its obfuscated name.
 */
public interface cmg<T> extends Parser<T> {
}
