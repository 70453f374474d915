/*
 * Watches the removal use case's result and turns each emitted AsyncResult into a state update. On
 * every change it passes the result to R.if_.IconCompatParcelizer, together with a fresh status
 * callback and a fresh failure callback bound to this observer, plus the shared no-op callback.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class InfectedFilesDeleteViewModel$1 implements Observer {
    final InfectedFilesDeleteViewModel viewModel;

    @Override
    public final void onChanged(Object object) {
        AsyncResult deleteResult = (AsyncResult) object;
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(deleteResult, "deleteResult");
        R.if_.IconCompatParcelizer(deleteResult, (Function1) new InfectedFilesDeleteViewModel$1$1(this), (Function1) new InfectedFilesDeleteViewModel$1$3(this), (Function0) InfectedFilesDeleteViewModel$1$5.INSTANCE);
    }

    InfectedFilesDeleteViewModel$1(InfectedFilesDeleteViewModel infectedFilesDeleteViewModel) {
        this.viewModel = infectedFilesDeleteViewModel;
    }
}
