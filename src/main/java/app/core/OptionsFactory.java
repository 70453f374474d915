package app.core;

/**
 * The Options that Options.DEFAULT is built from: each setter of the Builder fixes one limit.
 */
final class OptionsFactory extends Options {
    private final long maxSize;
    private final int batchSize;
    private final int timeout;
    private final long maxAge;
    private final int maxEntrySize;

    private OptionsFactory(long maxSize, int batchSize, int timeout, long maxAge, int maxEntrySize) {
        this.maxSize = maxSize;
        this.batchSize = batchSize;
        this.timeout = timeout;
        this.maxAge = maxAge;
        this.maxEntrySize = maxEntrySize;
    }

    @Override
    public final int getBatchSize() {
        return this.batchSize;
    }

    @Override
    public final long getMaxAge() {
        return this.maxAge;
    }

    @Override
    final int getMaxEntrySize() {
        return this.maxEntrySize;
    }

    @Override
    final long getMaxSize() {
        return this.maxSize;
    }

    @Override
    public final int getTimeout() {
        return this.timeout;
    }

    static final class Builder extends Options.Builder {
        private long maxSize;
        private int batchSize;
        private int timeout;
        private long maxAge;
        private int maxEntrySize;

        @Override
        final Options.Builder setBatchSize() {
            this.batchSize = 200;
            return this;
        }

        @Override
        final Options.Builder setMaxAge() {
            this.maxAge = 604800000L;
            return this;
        }

        @Override
        final Options.Builder setMaxSize() {
            this.maxSize = 10485760L;
            return this;
        }

        @Override
        final Options.Builder setMaxEntrySize() {
            this.maxEntrySize = 81920;
            return this;
        }

        @Override
        final Options build() {
            return new OptionsFactory(this.maxSize, this.batchSize, this.timeout, this.maxAge, this.maxEntrySize);
        }

        @Override
        final Options.Builder setTimeout() {
            this.timeout = 10000;
            return this;
        }
    }
}
