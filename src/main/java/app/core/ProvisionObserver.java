package app.core;

final class ProvisionObserver implements iv {
    private AvenueSublicenseController controller;

    ProvisionObserver(AvenueSublicenseController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        AvenueSublicenseController.getResultHolder(controller).MediaBrowserCompat$CustomActionResultReceiver(result);
    }
}
