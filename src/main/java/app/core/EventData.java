package app.core;

import com.google.android.datatransport.runtime.EventInternal;

/**
 * An event to send (payload, transport name, times, metadata): datatransport's own
 * {@link EventInternal} under the name the event-store code uses.
 */
public abstract class EventData extends EventInternal {
}
