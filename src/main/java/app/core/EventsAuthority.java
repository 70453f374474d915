/*
 * Supplies a fixed authority string: every get() returns the same constant, and a shared instance
 * sits in Holder.
 */
package app.core;

public final class EventsAuthority implements ResultListener<String> {

    public static final class Holder {
        public static final EventsAuthority instance = new EventsAuthority();
    }

    @Override
    public String get() {
        return "com.google.android.datatransport.events";
    }
}
