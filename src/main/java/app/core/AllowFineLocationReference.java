package app.core;

import androidx.fragment.app.FragmentActivity;

import app.core.ebh;
import app.core.eeh;
import app.core.eex;
import app.core.efa;
import app.core.efg;
import kotlin.reflect.KDeclarationContainer;

final class AllowFineLocationReference extends efa implements eeh {

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        PermissionType permType = (PermissionType)first;
        FragmentActivity activity = (FragmentActivity)second;
        eex.IconCompatParcelizer(permType, "");
        eex.IconCompatParcelizer(activity, "");
        TrustedWifiPermissionViewModel.trackAllowPressed((TrustedWifiPermissionViewModel)this.MediaBrowserCompat$CustomActionResultReceiver);
        return ebh.read;
    }

    @Override
    public final String IconCompatParcelizer() {
        return "onAllowFineLocationButtonPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
    }

    @Override
    public final String MediaBrowserCompat$CustomActionResultReceiver() {
        return "onAllowFineLocationButtonPressed";
    }

    @Override
    public final KDeclarationContainer read() {
        return efg.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiPermissionViewModel.class);
    }

    AllowFineLocationReference(TrustedWifiPermissionViewModel viewModel) {
        super(2, viewModel);
    }

}
