package app.core;
import androidx.lifecycle.ViewModel;

public final class OpenLinkViewModel extends ViewModel {
    final OpenLinkUseCase openLinkUseCase;
    /** The same use case, under the name the screens read. */
    final OpenLinkUseCase linkOpener;

    public OpenLinkViewModel(OpenLinkUseCase openLinkUseCase) {
        Intrinsics.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        this.openLinkUseCase = openLinkUseCase;
        this.linkOpener = openLinkUseCase;
    }
}
