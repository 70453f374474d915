package app.core;

/**
 * Makes an instance each time it is asked.
 */
public interface InstanceProvider {
    Object create();
}
