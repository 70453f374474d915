package app.core;

public interface CodeProvider {
    int read();
}
