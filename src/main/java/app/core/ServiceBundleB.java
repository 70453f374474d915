package app.core;

/**
 * Holds the app control service with the auth flow view, the notifications and the provisioning
 * view model.
 */
public final class ServiceBundleB {
    private final AppControl appControl;
    private final AuthFlowView authFlowView;
    private final Notifications notifications;
    private final ProvisioningViewModel provisioning;

    public ServiceBundleB(AppControl appControl, AuthFlowView authFlowView, Notifications notifications, ProvisioningViewModel provisioning) {
        this.appControl = appControl;
        this.authFlowView = authFlowView;
        this.notifications = notifications;
        this.provisioning = provisioning;
    }
}
