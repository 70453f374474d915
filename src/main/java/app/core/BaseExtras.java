/*
 * Base class with a protected constructor whose getExtras returns null unless a subclass overrides
 * it.
 */
package app.core;

import android.os.Bundle;

public class BaseExtras {

    protected BaseExtras() {}

    public Bundle getExtras() {
        return null;
    }
}
