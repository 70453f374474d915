package app.core;

public interface ServiceCallback {
    boolean isServiceBound();

    void unbind();
}
