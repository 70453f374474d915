package app.core;

import android.os.Bundle;

/**
 * Receives analytics events by name with their parameters. Implementers take them under either
 * name: onResult hands on to onEvent.
 */
public interface ReceiveCallback {

    default void onEvent(String name, Bundle params) {
    }

    default void onResult(String name, Bundle params) {
        onEvent(name, params);
    }
}
