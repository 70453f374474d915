/*
 * Assembles a DbFunctions from two clocks, an Options value and a database handle. All four
 * providers are resolved on each get() call, so nothing is cached between calls and each call
 * returns a new DbFunctions.
 */
package app.core;

public final class RuntimeFactory implements ResultListener<DbFunctions> {

    private final Provider2<Clock2> wallClockProvider;
    private final Provider2<Clock2> monotonicClockProvider;
    private final Provider2<Options> configProvider;
    private final Provider2<DatabaseHandle> schemaHandlerProvider;

    public RuntimeFactory(Provider2<Clock2> wallClockProvider, Provider2<Clock2> monotonicClockProvider, Provider2<Options> configProvider, Provider2<DatabaseHandle> schemaHandlerProvider) {
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.configProvider = configProvider;
        this.schemaHandlerProvider = schemaHandlerProvider;
    }

    @Override
    public DbFunctions get() {
        // Arguments follow the DbFunctions constructor order, with the wall clock first and the
        // monotonic clock second; swapping the two providers would put each clock in the other's
        // slot with no error.
        Clock2 dBRows = this.wallClockProvider.get();
        Clock2 dBCols = this.monotonicClockProvider.get();
        Options dBRawRows = this.configProvider.get();
        return new DbFunctions(dBRows, dBCols, dBRawRows, this.schemaHandlerProvider.get());
    }
}
