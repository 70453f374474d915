package app.core;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * The transport context (backend name, extras, priority) that keys stored events: datatransport's own
 * {@link TransportContext} under the name the event-store code uses.
 */
public abstract class ContextId extends TransportContext {
}
