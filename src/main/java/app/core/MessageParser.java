package app.core;

import com.google.protobuf.Parser;

/**
 * protobuf-lite's Parser under another name.
 */
public interface MessageParser<T> extends Parser<T> {
}
