package app.core;

/**
 * The push worker's listener for one push server request (RegisterCallback, UnregisterCallback).
 */
public interface RequestListener<T> extends PushCallback<T> {
}
