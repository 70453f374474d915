package app.core;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/**
 * A stored event with its row id and transport context: datatransport's own
 * {@link PersistedEvent} under the name the event-store code uses.
 */
public abstract class StoredEvent extends PersistedEvent {
}
