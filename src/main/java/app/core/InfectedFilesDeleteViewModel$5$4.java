/*
 * Handles a successful delete-permission request by running the removal again with the file list
 * the view model last stored.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InfectedFilesDeleteViewModel$5$4 extends Lambda implements Function1 {
    private InfectedFilesDeleteViewModel$5 outer;

    @Override
    public final Object invoke(Object object) {
        Intrinsics.IconCompatParcelizer((Unit) object, "");
        List list = InfectedFilesDeleteViewModel.getFiles(outer.viewModel);
        // Stays null when no removeFile or removeFiles call has stored a list yet; in that case
        // nothing runs and null is returned instead of Unit.
        Unit result = null;
        if (list != null) {
            InfectedFilesDeleteViewModel.getRemoveInfectedFilesUseCase(outer.viewModel).execute(list);
            result = Unit.INSTANCE;
        }

        return result;
    }

    InfectedFilesDeleteViewModel$5$4(InfectedFilesDeleteViewModel$5 infectedFilesDeleteViewModel$5) {
        super(1);
        this.outer = infectedFilesDeleteViewModel$5;
    }
}
