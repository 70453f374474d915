package app.core;

public interface ServiceStateHolder {
}
