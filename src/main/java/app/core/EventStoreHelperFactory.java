/*
 * Builds a database handle from three providers. It reads context, name and version afresh on
 * every get(), so each call yields a new DatabaseHandle.
 */
package app.core;

import android.content.Context;

public final class EventStoreHelperFactory implements ResultListener<DatabaseHandle> {

    private final Provider2<Context> contextProvider;
    private final Provider2<String> dbNameProvider;
    private final Provider2<Integer> dbVersionProvider;

    public EventStoreHelperFactory(Provider2<Context> contextProvider, Provider2<String> dbNameProvider, Provider2<Integer> dbVersionProvider) {
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
        this.dbVersionProvider = dbVersionProvider;
    }

    @Override
    public DatabaseHandle get() {
        // intValue() unboxes the version, so a null from the version provider throws
        // NullPointerException here.
        return new DatabaseHandle(this.contextProvider.get(), this.dbNameProvider.get(), this.dbVersionProvider.get().intValue());
    }
}
