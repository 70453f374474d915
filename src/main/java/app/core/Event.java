package app.core;

/**
 * A value that is to be acted on once, such as a navigation target or a dialog that was shown:
 * getIfNotHandled hands it out the first time only.
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /** The value, the first time it is asked for; null after that. */
    public final T getIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }

    /** The value, whether handled or not. */
    public final T peek() {
        return this.content;
    }

    public final boolean isHandled() {
        return this.handled;
    }

    /**
     * An event carrying content for the screen that observes it.
     */
    public static final class Content<T> extends Event<T> {
        public Content(T content) {
            super(content);
        }
    }
}
