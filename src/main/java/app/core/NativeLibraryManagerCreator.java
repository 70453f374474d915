/*
 * Builds a NativeLibraryManager for its Koin factory definition; it has the most dependencies of
 * any creator here. It resolves a DeviceFinder, ServiceStateHolder, Notifications, IntentRouter2,
 * SettingsStore and Clock from the calling Scope and passes them to the constructor.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class NativeLibraryManagerCreator extends LambdaBase implements eeh {

    public static final NativeLibraryManagerCreator INSTANCE = new NativeLibraryManagerCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        Scope protoReader = (Scope) source;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Qualifier extras = null;
        edt fn = null;

        // The six lookups run top to bottom, each unqualified and without parameters. For example,
        // if IntentRouter2 has no definition, the first three types are already resolved when the
        // fourth get fails, and the constructor never runs.
        DeviceFinder deviceFinder = (DeviceFinder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, (edt) fn);
        ServiceStateHolder stateHolder = (ServiceStateHolder) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ServiceStateHolder.class), extras, (edt) fn);
        Notifications notifications = (Notifications) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), extras, (edt) fn);
        IntentRouter2 intentRouter = (IntentRouter2) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), extras, (edt) fn);
        SettingsStore settings = (SettingsStore) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), extras, (edt) fn);
        Clock clock = (Clock) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), extras, (edt) fn);

        // All six values come from the one Scope this definition was resolved in, and they are
        // passed in the same order they were looked up.
        return new NativeLibraryManager(deviceFinder, stateHolder,
            notifications, intentRouter, settings,
            clock);
    }

    NativeLibraryManagerCreator() {
        super(2);
    }
}
