package app.core;

import com.google.protobuf.Internal;

/**
 * protobuf-lite's Internal.EnumVerifier under its obfuscated name: isInRange is IconCompatParcelizer.
 */
public interface ckz extends Internal.EnumVerifier {
    boolean IconCompatParcelizer(int number);

    @Override
    default boolean isInRange(int number) {
        return IconCompatParcelizer(number);
    }
}
