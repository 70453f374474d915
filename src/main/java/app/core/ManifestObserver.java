/*
 * Passes each Boolean from the finder's manifest state into its ManifestLoader's result mediator,
 * wrapped as a SuccessResult.
 */
package app.core;
import androidx.lifecycle.Observer;

final class ManifestObserver implements Observer<Boolean> {

    private ManifestLoader loader;

    @Override
    public final void onChanged(Boolean it) {
        ManifestLoader.resultOf(this.loader).setValue(new AsyncResult.SuccessResult<>(it));
    }

    ManifestObserver(ManifestLoader manifestLoader) {
        super();
        this.loader = manifestLoader;
    }

}
