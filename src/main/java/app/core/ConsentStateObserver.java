package app.core;

final class ConsentStateObserver implements DataObserver {
    private ConsentStateViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Boolean enabled = (Boolean) value;
        if (enabled != null) {
            boolean booleanValue = enabled;
            ConsentStateViewModel.liveDataOf(viewModel)
                    .publish(new AsyncResult.SuccessResult<>(booleanValue));
        }
    }

    ConsentStateObserver(ConsentStateViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
