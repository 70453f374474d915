/*
 * Wraps the view model's denied-permission action as a one-argument callback held in the
 * ALLOW_PERMISSION item. invoke casts its argument to a permission type, passes it to eex and
 * calls requestStoragePermission on the stored receiver. The remaining overrides give the view
 * model class, the method name and the signature.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.efa;
import app.core.efg;
import kotlin.reflect.KDeclarationContainer;

final class PermissionDeniedHandler extends efa implements edu {
    @Override
    public final Object invoke(Object object) {
        PermissionType permissionType = (PermissionType) object;
        eex.IconCompatParcelizer((Object)permissionType, "");
        // The receiver field is cast to the view model; any other object stored there throws
        // ClassCastException.
        AntiVirusPermissionViewModel.requestStoragePermission((AntiVirusPermissionViewModel)this.MediaBrowserCompat$CustomActionResultReceiver);
        return ebh.read;
    }

    PermissionDeniedHandler(AntiVirusPermissionViewModel receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer read() {
        return efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusPermissionViewModel.class);
    }

    @Override
    public final String IconCompatParcelizer() {
        return "onPermissionDenied(Lcom/telteno/ui/permission/PermissionType;)V";
    }

    @Override
    public final String MediaBrowserCompat$CustomActionResultReceiver() {
        return "onPermissionDenied";
    }
}
