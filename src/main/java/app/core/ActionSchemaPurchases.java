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
 * Registration block that adds eight purchase-related bindings to the aor.iF registry, each
 * through its own reader singleton. It returns ebh.read afterwards.
 */
final class ActionSchemaPurchases extends eez implements edu {
    public static final ActionSchemaPurchases INSTANCE = new ActionSchemaPurchases();

    ActionSchemaPurchases() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        // This cast throws ClassCastException if the block is run on anything other than an
        // aor.iF.
        aor.iF registry = (aor.iF) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<erm, bek.aux, BuildConfigCheck> function2 = ActionBuildConfigReader.INSTANCE;
        // Every eqt below gets this null in both qualifier slots, so the bindings differ only by
        // class.
        j.aux qualifier = null;
        eqx eagerKind = eqx.read;
        eqz factoryKind = eqz.Factory;
        // bindingBuilder is a raw eqt, so nothing checks that the reader matches the bound class.
        // Keep each pair aligned.
        eqt bindingBuilder = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(BuildConfigCheck.class));
        eex.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder.write = function2;
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.IconCompatParcelizer = factoryKind;
        registry.read(bindingBuilder, new eqw((byte) 0));
        eeh<erm, bek.aux, ProductListLoader> function23 = ActionProductListReader.INSTANCE;
        eqx eagerKind2 = eqx.read;
        eqz factoryKind2 = eqz.Factory;
        eqt bindingBuilder2 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ProductListLoader.class));
        eex.IconCompatParcelizer(function23, "<set-?>");
        bindingBuilder2.write = function23;
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.IconCompatParcelizer = factoryKind2;
        registry.read(bindingBuilder2, new eqw((byte) 0));
        eeh<erm, bek.aux, SplitConfigLoader> function25 = ActionSplitConfigReader.INSTANCE;
        eqx eagerKind3 = eqx.read;
        eqz factoryKind3 = eqz.Factory;
        eqt bindingBuilder3 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(SplitConfigLoader.class));
        eex.IconCompatParcelizer(function25, "<set-?>");
        bindingBuilder3.write = function25;
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilder3.IconCompatParcelizer = factoryKind3;
        registry.read(bindingBuilder3, new eqw((byte) 0));
        // PurchaseManager is the only eqz.Single entry here and is registered with eqw(false,
        // false). The Factory entries use eqw((byte) 0), so a change of kind must change both.
        eeh<erm, bek.aux, PurchaseManager> function27 = ActionPurchaseManagerReader.INSTANCE;
        eqx eagerKind4 = eqx.read;
        eqz factoryKind4 = eqz.Single;
        eqt bindingBuilder4 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager.class));
        eex.IconCompatParcelizer(function27, "<set-?>");
        bindingBuilder4.write = function27;
        eex.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilder4.IconCompatParcelizer = factoryKind4;
        registry.read(bindingBuilder4, new eqw(false, false));
        eeh<erm, bek.aux, PurchaseStatusLoader> function29 = ActionPurchaseStatusReader.INSTANCE;
        eqx eagerKind5 = eqx.read;
        eqz factoryKind5 = eqz.Factory;
        eqt bindingBuilder5 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseStatusLoader.class));
        eex.IconCompatParcelizer(function29, "<set-?>");
        bindingBuilder5.write = function29;
        eex.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilder5.IconCompatParcelizer = factoryKind5;
        registry.read(bindingBuilder5, new eqw((byte) 0));
        // Seven of these readers resolve InAppPurchaseRepository, and no binding in this block
        // supplies it.
        eeh<erm, bek.aux, InAppPurchaseTask> function211 = ActionInAppPurchaseTaskReader.INSTANCE;
        eqx eagerKind6 = eqx.read;
        eqz factoryKind6 = eqz.Factory;
        eqt bindingBuilder6 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseTask.class));
        eex.IconCompatParcelizer(function211, "<set-?>");
        bindingBuilder6.write = function211;
        eex.IconCompatParcelizer(factoryKind6, "<set-?>");
        bindingBuilder6.IconCompatParcelizer = factoryKind6;
        registry.read(bindingBuilder6, new eqw((byte) 0));
        eeh<erm, bek.aux, PurchaseManager2> function213 = ActionPurchaseManager2Reader.INSTANCE;
        eqx eagerKind7 = eqx.read;
        eqz factoryKind7 = eqz.Factory;
        eqt bindingBuilder7 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseManager2.class));
        eex.IconCompatParcelizer(function213, "<set-?>");
        bindingBuilder7.write = function213;
        eex.IconCompatParcelizer(factoryKind7, "<set-?>");
        bindingBuilder7.IconCompatParcelizer = factoryKind7;
        registry.read(bindingBuilder7, new eqw((byte) 0));
        eeh<erm, bek.aux, PurchaseHandler> function215 = ActionPurchaseHandlerReader.INSTANCE;
        eqx eagerKind8 = eqx.read;
        eqz factoryKind8 = eqz.Factory;
        eqt bindingBuilder8 = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(PurchaseHandler.class));
        eex.IconCompatParcelizer(function215, "<set-?>");
        bindingBuilder8.write = function215;
        eex.IconCompatParcelizer(factoryKind8, "<set-?>");
        bindingBuilder8.IconCompatParcelizer = factoryKind8;
        registry.read(bindingBuilder8, new eqw((byte) 0));
        return ebh.read;
    }
}
