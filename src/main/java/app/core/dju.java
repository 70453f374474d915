package app.core;

/**
 * Hands out a value made when it is first asked for (Play Core's own counterpart is obfuscated, so
 * the copied code keeps this name).
 */
public interface dju<T> {
    T read();
}
