package app.core;

/**
 * The options an ActivityCallbacks instance was created with; the callbacks only hold them.
 */
public final class ActionOptions {
}
