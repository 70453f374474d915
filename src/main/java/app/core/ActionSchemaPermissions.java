package app.core;

import app.core.aor;
import app.core.bek;
import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.eqt;
import app.core.eqw;
import app.core.eqx;
import app.core.eqz;
import app.core.erm;
import app.core.j;

/**
 * One-argument registration block (super(1)) that adds fifteen bindings to the aor.iF registry,
 * each built by its own reader singleton. It returns ebh.read once all are added.
 */
final class ActionSchemaPermissions extends eez implements edu {
    public static final ActionSchemaPermissions INSTANCE = new ActionSchemaPermissions();

    ActionSchemaPermissions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        // This cast throws ClassCastException if the block is run on anything other than an
        // aor.iF.
        aor.iF registry = (aor.iF) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<erm, bek.aux, PermissionCheckUseCase> function2 = SixFieldReader.INSTANCE;
        // Every eqt below gets this null in both qualifier slots, so the bindings here differ only
        // by the class they bind.
        j.aux qualifier = null;
        eqx eagerKind = eqx.read;
        eqz factoryKind = eqz.Factory;
        // bindingBuilder has the raw type eqt, so the compiler does not check that the reader
        // assigned to write produces the class given here. Each reader and class pair must be kept
        // aligned by hand.
        eqt bindingBuilder = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckUseCase.class));
        // Every binding takes the same steps in the same order: build the eqt for the class, set
        // write to the reader, set IconCompatParcelizer to the kind, then pass it to
        // registry.read.
        eex.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder.write = function2;
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.IconCompatParcelizer = factoryKind;
        registry.read(bindingBuilder, new eqw((byte) 0));
        eeh<erm, bek.aux, FinderPermissionCheck> function23 = TripleFieldReader.INSTANCE;
        eqx eagerKind2 = eqx.read;
        eqz factoryKind2 = eqz.Factory;
        eqt bindingBuilder2 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderPermissionCheck.class));
        eex.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilder2.write = function23;
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.IconCompatParcelizer = factoryKind2;
        registry.read(bindingBuilder2, new eqw((byte) 0));
        eeh<erm, bek.aux, SubUserChecker> function25 = DualFieldReader.INSTANCE;
        eqx eagerKind3 = eqx.read;
        eqz factoryKind3 = eqz.Factory;
        eqt bindingBuilder3 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(SubUserChecker.class));
        eex.IconCompatParcelizer(function25, "<set-?>");
        bindingBuilder3.write = function25;
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilder3.IconCompatParcelizer = factoryKind3;
        registry.read(bindingBuilder3, new eqw((byte) 0));
        eeh<erm, bek.aux, AccessibilityStatusViewModel> function27 = SingleFieldReaderD.INSTANCE;
        eqx eagerKind4 = eqx.read;
        eqz factoryKind4 = eqz.Factory;
        eqt bindingBuilder4 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(AccessibilityStatusViewModel.class));
        eex.IconCompatParcelizer(function27, "<set-?>");
        bindingBuilder4.write = function27;
        eex.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilder4.IconCompatParcelizer = factoryKind4;
        registry.read(bindingBuilder4, new eqw((byte) 0));
        eeh<erm, bek.aux, ObserveDeviceAdminEnabled> function29 = SingleFieldReaderG.INSTANCE;
        eqx eagerKind5 = eqx.read;
        eqz factoryKind5 = eqz.Factory;
        eqt bindingBuilder5 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class));
        eex.IconCompatParcelizer(function29, "<set-?>");
        bindingBuilder5.write = function29;
        eex.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilder5.IconCompatParcelizer = factoryKind5;
        registry.read(bindingBuilder5, new eqw((byte) 0));
        // FinderPermissionsViewModel is the only entry in this block that uses eqz.Single. In
        // these files Single is always registered with eqw(false, false) and Factory with
        // eqw((byte) 0), so switching the kind means changing both.
        eeh<erm, bek.aux, FinderPermissionsViewModel> function211 = NineFieldReader.INSTANCE;
        eqx eagerKind6 = eqx.read;
        eqz factoryKind6 = eqz.Single;
        eqt bindingBuilder6 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderPermissionsViewModel.class));
        eex.IconCompatParcelizer(function211, "<set-?>");
        bindingBuilder6.write = function211;
        eex.IconCompatParcelizer(factoryKind6, "<set-?>");
        bindingBuilder6.IconCompatParcelizer = factoryKind6;
        registry.read(bindingBuilder6, new eqw(false, false));
        eeh<erm, bek.aux, AppControlViewModel3> function213 = DualFieldReaderB.INSTANCE;
        eqx eagerKind7 = eqx.read;
        eqz factoryKind7 = eqz.Factory;
        eqt bindingBuilder7 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlViewModel3.class));
        eex.IconCompatParcelizer(function213, "<set-?>");
        bindingBuilder7.write = function213;
        eex.IconCompatParcelizer(factoryKind7, "<set-?>");
        bindingBuilder7.IconCompatParcelizer = factoryKind7;
        registry.read(bindingBuilder7, new eqw((byte) 0));
        eeh<erm, bek.aux, AppControlMediator> function215 = DualFieldReaderC.INSTANCE;
        eqx eagerKind8 = eqx.read;
        eqz factoryKind8 = eqz.Factory;
        eqt bindingBuilder8 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlMediator.class));
        eex.IconCompatParcelizer(function215, "<set-?>");
        bindingBuilder8.write = function215;
        eex.IconCompatParcelizer(factoryKind8, "<set-?>");
        bindingBuilder8.IconCompatParcelizer = factoryKind8;
        registry.read(bindingBuilder8, new eqw((byte) 0));
        eeh<erm, bek.aux, UserProfileViewModel> function217 = SingleFieldReaderF.INSTANCE;
        eqx eagerKind9 = eqx.read;
        eqz factoryKind9 = eqz.Factory;
        eqt bindingBuilder9 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(UserProfileViewModel.class));
        eex.IconCompatParcelizer(function217, "<set-?>");
        bindingBuilder9.write = function217;
        eex.IconCompatParcelizer(factoryKind9, "<set-?>");
        bindingBuilder9.IconCompatParcelizer = factoryKind9;
        registry.read(bindingBuilder9, new eqw((byte) 0));
        eeh<erm, bek.aux, UserTypeController> function219 = SingleFieldReaderB.INSTANCE;
        eqx eagerKind10 = eqx.read;
        eqz factoryKind10 = eqz.Factory;
        eqt bindingBuilder10 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(UserTypeController.class));
        eex.IconCompatParcelizer(function219, "<set-?>");
        bindingBuilder10.write = function219;
        eex.IconCompatParcelizer(factoryKind10, "<set-?>");
        bindingBuilder10.IconCompatParcelizer = factoryKind10;
        registry.read(bindingBuilder10, new eqw((byte) 0));
        eeh<erm, bek.aux, DeviceAdminFilter> function221 = SingleFieldReaderC.INSTANCE;
        eqx eagerKind11 = eqx.read;
        eqz factoryKind11 = eqz.Factory;
        eqt bindingBuilder11 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceAdminFilter.class));
        eex.IconCompatParcelizer(function221, "<set-?>");
        bindingBuilder11.write = function221;
        eex.IconCompatParcelizer(factoryKind11, "<set-?>");
        bindingBuilder11.IconCompatParcelizer = factoryKind11;
        registry.read(bindingBuilder11, new eqw((byte) 0));
        eeh<erm, bek.aux, ActivityKeyHandler> function223 = SingleFieldReaderA.INSTANCE;
        eqx eagerKind12 = eqx.read;
        eqz factoryKind12 = eqz.Factory;
        eqt bindingBuilder12 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityKeyHandler.class));
        eex.IconCompatParcelizer(function223, "<set-?>");
        bindingBuilder12.write = function223;
        eex.IconCompatParcelizer(factoryKind12, "<set-?>");
        bindingBuilder12.IconCompatParcelizer = factoryKind12;
        registry.read(bindingBuilder12, new eqw((byte) 0));
        eeh<erm, bek.aux, DeviceAdminPermissionStep> function225 = ThreeFieldReaderB.INSTANCE;
        eqx eagerKind13 = eqx.read;
        eqz factoryKind13 = eqz.Factory;
        eqt bindingBuilder13 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceAdminPermissionStep.class));
        eex.IconCompatParcelizer(function225, "<set-?>");
        bindingBuilder13.write = function225;
        eex.IconCompatParcelizer(factoryKind13, "<set-?>");
        bindingBuilder13.IconCompatParcelizer = factoryKind13;
        registry.read(bindingBuilder13, new eqw((byte) 0));
        eeh<erm, bek.aux, ActivityGuard> function227 = SingleFieldReaderE.INSTANCE;
        eqx eagerKind14 = eqx.read;
        eqz factoryKind14 = eqz.Factory;
        eqt bindingBuilder14 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityGuard.class));
        eex.IconCompatParcelizer(function227, "<set-?>");
        bindingBuilder14.write = function227;
        eex.IconCompatParcelizer(factoryKind14, "<set-?>");
        bindingBuilder14.IconCompatParcelizer = factoryKind14;
        registry.read(bindingBuilder14, new eqw((byte) 0));
        // PermissionGate is added last. Its reader resolves PermissionRepository2 from the
        // registry, and none of the fifteen bindings in this block provide that type.
        eeh<erm, bek.aux, PermissionGate> function229 = ActionPermissionGateReader.INSTANCE;
        eqx eagerKind15 = eqx.read;
        eqz factoryKind15 = eqz.Factory;
        eqt bindingBuilder15 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionGate.class));
        eex.IconCompatParcelizer(function229, "<set-?>");
        bindingBuilder15.write = function229;
        eex.IconCompatParcelizer(factoryKind15, "<set-?>");
        bindingBuilder15.IconCompatParcelizer = factoryKind15;
        registry.read(bindingBuilder15, new eqw((byte) 0));
        return ebh.read;
    }
}
