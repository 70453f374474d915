package app.core;

/**
 * Public and mutable with no checks. Either field is null until it is assigned.
 */
public final class CallbackPair {
    public Registrar<Api.ClientRequest, ?> registrar;
    public Unregistrar<Api.ClientRequest, ?> unregistrar;
}
