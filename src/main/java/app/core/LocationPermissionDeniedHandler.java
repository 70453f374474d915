package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.efa;
import app.core.efg;
import kotlin.reflect.KDeclarationContainer;

final class LocationPermissionDeniedHandler extends efa  implements edu {

    @Override
    public final Object invoke(Object value) {
        eex.IconCompatParcelizer((PermissionType)value, "");
        TrustedWifiPermissionViewModel.requestFineLocation((TrustedWifiPermissionViewModel)this.MediaBrowserCompat$CustomActionResultReceiver);
        return ebh.read;
    }

    @Override
    public final String IconCompatParcelizer() {
        return "onPermissionDenied(Lcom/telteno/ui/permission/PermissionType;)V";
    }

    @Override
    public final String MediaBrowserCompat$CustomActionResultReceiver() {
        return "onPermissionDenied";
    }

    @Override
    public final KDeclarationContainer read() {
        return efg.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiPermissionViewModel.class);
    }

    LocationPermissionDeniedHandler(TrustedWifiPermissionViewModel viewModel) {
        super(1, viewModel);
    }

}
