/*
 * Observer attached to a feature's active-state LiveData: on any change it recomputes the shared
 * multiple-active flag and then the foreground notification kind for its manager.
 */
package app.core;
import androidx.lifecycle.Observer;

final class FeatureListener implements Observer {
    private FeatureManager manager;

    @Override // app.core.Observer2
    public final void onChanged(Object value) {
        FeatureManager.updateFeatures(this.manager);
        FeatureManager.updateForeground(this.manager);
    }

    FeatureListener(FeatureManager featureManager) {
        this.manager = featureManager;
    }
}
