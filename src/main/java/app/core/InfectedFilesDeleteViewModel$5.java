/*
 * Watches the delete-permission use case's result. On each change it hands the AsyncResult to
 * R.if_.IconCompatParcelizer with a fresh retry callback and a fresh reset-to-IDLE callback, both
 * bound to this observer, plus the shared no-op callback.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class InfectedFilesDeleteViewModel$5 implements Observer {
    final InfectedFilesDeleteViewModel viewModel;

    @Override
    public final void onChanged(Object object) {
        AsyncResult result = (AsyncResult) object;
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
        R.if_.IconCompatParcelizer(result, (Function1) new InfectedFilesDeleteViewModel$5$4(this), (Function1) new InfectedFilesDeleteViewModel$5$1(this), (Function0) InfectedFilesDeleteViewModel$5$3.INSTANCE);
    }

    InfectedFilesDeleteViewModel$5(InfectedFilesDeleteViewModel infectedFilesDeleteViewModel) {
        this.viewModel = infectedFilesDeleteViewModel;
    }
}
