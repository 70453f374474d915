package app.core;

/**
 * What the GraphQL client (ApiClient2) needs from the app: the token provider of the signed-in
 * session, asked for the bearer token and to refresh it.
 */
public interface AppContext {

    ControlStatusProvider getSession();
}
