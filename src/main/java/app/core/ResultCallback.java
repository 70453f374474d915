/*
 * Callback pair: a bare update signal, and a message that carries a Bundle.
 */
package app.core;

import android.os.Bundle;

public interface ResultCallback {
    void onUpdate();

    void onMessage(Bundle bundle);
}
