package app.core;

/**
 * A group of usage entries; only its element type is referenced (AppControlViewModel2.EntryHolder).
 */
public final class EntryGroup {
    private EntryGroup() {
    }

    public static final class Entry {
    }
}
