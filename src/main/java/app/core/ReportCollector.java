package app.core;

/**
 * One of the app's components that ConsentController updates on an app upgrade (ServiceFactory25
 * lists it among the updatables) and that the report use case (StartupTracker) is built from.
 */
public interface ReportCollector extends SettingsCallback {
}
