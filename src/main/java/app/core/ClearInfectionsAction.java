/*
 * Builds a no-argument callback for the fragment's permission prompt. When invoked, it pushes Unit
 * into the view model's permissionGranted LiveData and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearInfectionsAction extends Lambda implements Function0 {
    private ScanHistoryDetailsFragment fragment;

    @Override
    public final Object invoke() {
        (ScanHistoryDetailsFragment.getViewModel(this.fragment)).permissionGranted.setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    ClearInfectionsAction(ScanHistoryDetailsFragment scanHistoryDetailsFragment) {
        super(0);
        this.fragment = scanHistoryDetailsFragment;
    }
}
