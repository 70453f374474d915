package app.core;

import com.google.protobuf.Internal;

/**
 * protobuf-lite's Internal.EnumLiteMap under its obfuscated name.
 */
public interface cks<T extends Internal.EnumLite> extends Internal.EnumLiteMap<T> {
}
