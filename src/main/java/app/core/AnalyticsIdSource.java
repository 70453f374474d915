/*
 * Starts an analytics id request with a callback and returns its status.
 */
package app.core;

public interface AnalyticsIdSource {
    int requestAnalyticsId(String clientId, AnalyticsIdCallback callback);
}
