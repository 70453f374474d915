/*
 * Three priority levels whose declaration order gives the ordinals 0, 1 and 2.
 */
package app.core;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
