package app.core;

/**
 * Implemented by objects that expose the ApiKey identifying their API.
 */
public interface HasApiKey<O extends Api.ApiOptions> {
    ApiKey<O> getApiKey();
}
