/*
 * Declares a closeable store of events keyed by ContextId, with a timestamp per context, and calls
 * to store, load, check for, acknowledge, reject and purge events.
 */
package app.core;

import java.io.Closeable;

public interface EntryStore extends Closeable {
    long getTimestamp(ContextId contextId);

    Iterable<ContextId> loadContexts();

    void acknowledge(Iterable<StoredEvent> iterable);

    int purge();

    Iterable<StoredEvent> loadEvents(ContextId contextId);

    void reject(Iterable<StoredEvent> iterable);

    boolean hasEvents(ContextId contextId);

    StoredEvent store(ContextId contextId, EventData eventData);

    void setTimestamp(ContextId contextId, long timestamp);
}
