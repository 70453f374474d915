/*
 * Base type for callbacks that receive an integer event code, with subclasses defining the
 * response.
 */
package app.core;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class CallbackRegistry {
    private static final Map<Object, CallbackRegistry> registry = new WeakHashMap<Object, CallbackRegistry>();
    private static final Object lock = new Object();

    public abstract void onEvent(int code);
}
