/*
 * Handles a successful EULA version refresh. A non-empty version is posted as a SuccessResult to
 * the refresh action's LiveData and tracked as eula_refresh_action, with the properties
 * versionProperties builds from it.
 */
package app.core;

import android.text.TextUtils;

import app.core.ebh;
import app.core.edu;
import app.core.eex;

final class EulaVersionHandler extends LambdaBase implements edu {
    private EulaResultObserver observer;

    @Override
    public final Object invoke(Object value) {
        String eulaVersion = (String) value;
        eex.IconCompatParcelizer((Object) eulaVersion, "eulaVersion");
        // An empty version neither posts nor tracks anything, so the LiveData keeps its previous
        // value.
        if (!TextUtils.isEmpty((CharSequence) eulaVersion)) {
            EulaRefreshAction.getResultLiveData(observer.outer)
                    .setValue(new AsyncResult.SuccessResult<>(eulaVersion));
            EulaRefreshAction.getTracking(observer.outer)
                    .trackAction("eula_refresh_action",
                    EulaRefreshAction.getTracking(observer.outer)
                    .versionProperties(eulaVersion), null, false);
        }
        return ebh.read;
    }

    EulaVersionHandler(EulaResultObserver observer) {
        super(1);
        this.observer = observer;
    }
}
