/*
 * Receives the analytics id from a request and, when the server sends one, a profile name.
 */
package app.core;

public interface AnalyticsIdCallback {

    void setProfileName(String profileName);

    void onAnalyticsId(String analyticsId);
}
