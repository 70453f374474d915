/*
 * Wraps the view model's open-settings action as a two-argument callback held in the OPEN_SETTINGS
 * item. RemoteActionCompatParcelizer casts its arguments to a permission type and an activity,
 * passes both to eex, then calls AntiVirusPermissionViewModel.openSettings and returns ebh.read.
 * The remaining overrides give the view model class, the method name and the signature.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import app.core.ebh;
import app.core.eeh;
import app.core.eex;
import app.core.efa;
import app.core.efg;
import kotlin.reflect.KDeclarationContainer;

final class SettingsPressedHandler extends efa implements eeh {
    @Override
    public final Object RemoteActionCompatParcelizer(Object object, Object object2) {
        // The first argument must be a PermissionType and the second a FragmentActivity; any other
        // object throws ClassCastException before openSettings runs.
        PermissionType permissionType = (PermissionType) object;
        FragmentActivity fragmentActivity = (FragmentActivity) object2;
        eex.IconCompatParcelizer((Object)permissionType, "");
        eex.IconCompatParcelizer((Object)fragmentActivity, "");
        AntiVirusPermissionViewModel.openSettings();
        return ebh.read;
    }

    SettingsPressedHandler(AntiVirusPermissionViewModel receiver) {
        super(2, receiver);
    }

    @Override
    public final KDeclarationContainer read() {
        return efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusPermissionViewModel.class);
    }

    @Override
    public final String IconCompatParcelizer() {
        return "onSettingsPressed(Lcom/telteno/ui/permission/PermissionType;Landroidx/fragment/app/FragmentActivity;)V";
    }

    @Override
    public final String MediaBrowserCompat$CustomActionResultReceiver() {
        return "onSettingsPressed";
    }
}
