/*
 * Holds batch, age, size, entry-size and timeout limits, with one shared DEFAULT instance that
 * OptionsProvider hands out.
 */
package app.core;

public abstract class Options {
    static final Options DEFAULT;

    Options() {
    }

    public abstract int getBatchSize();

    public abstract long getMaxAge();

    abstract int getMaxEntrySize();

    abstract long getMaxSize();

    public abstract int getTimeout();

    static {
        // DEFAULT is built once at class initialization; the setters take no arguments, so every
        // value comes from the OptionsFactory builder itself.
        OptionsFactory.Builder builder = new OptionsFactory.Builder();
        DEFAULT = builder.setMaxSize()
                .setMaxAge()
                .setTimeout()
                .setBatchSize()
                .setMaxEntrySize()
                .build();
    }

    static abstract class Builder {
        abstract Builder setBatchSize();

        abstract Builder setMaxAge();

        abstract Builder setMaxSize();

        abstract Builder setMaxEntrySize();

        abstract Options build();

        abstract Builder setTimeout();

        Builder() {
        }
    }
}
