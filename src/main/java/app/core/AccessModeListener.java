package app.core;

/**
 * Told when the access modes of the controlled apps have changed.
 */
public interface AccessModeListener extends BooleanCallback {

    void onAccessModeChanged(boolean changed);

    @Override
    default void onResult(boolean changed) {
        onAccessModeChanged(changed);
    }
}
