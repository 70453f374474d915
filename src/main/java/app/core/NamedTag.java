package app.core;

/**
 * Holds a single name.
 */
final class NamedTag {
    /**
     * Set once at construction; null if constructed with null.
     */
    final String name;

    public NamedTag(String tagName) {
        this.name = tagName;
    }
}
