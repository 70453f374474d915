package app.core;
import androidx.lifecycle.ViewModel;

public final class OpenLinkViewModel extends ViewModel {
    final OpenLinkUseCase openLinkUseCase;

    public OpenLinkViewModel(OpenLinkUseCase openLinkUseCase) {
        Intrinsics.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        this.openLinkUseCase = openLinkUseCase;
    }
}
