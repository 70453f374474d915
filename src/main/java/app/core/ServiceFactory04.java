package app.core;

import app.core.bek;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;
import app.core.j;

/**
 * Builds an AppInitializer from AppLifecycle, Analytics, ComponentManager and TaskScheduler, read
 * in that order by type alone.
 */
final class ServiceFactory04 extends eez implements eeh {
    public static final ServiceFactory04 INSTANCE = new ServiceFactory04();

    ServiceFactory04() {
        super(2);
    }

    /**
     * ServiceFactory25 constructs a ComponentManager from over twenty further lookups.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux qualifier = null;
        edt parameters = null;
        return new AppInitializer((AppLifecycle) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AppLifecycle.class), qualifier, parameters), (Analytics) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(Analytics.class), qualifier, parameters), (ComponentManager) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ComponentManager.class), qualifier, parameters), (TaskScheduler) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(TaskScheduler.class), qualifier, parameters));
    }
}
