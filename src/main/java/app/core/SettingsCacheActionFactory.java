/*
 * Builds a SettingsCacheAction from two dependencies resolved through the receiving Koin scope, a
 * SettingsStore and a PreferenceReader, in that constructor order.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class SettingsCacheActionFactory extends eez implements eeh {
    public static final SettingsCacheActionFactory INSTANCE = new SettingsCacheActionFactory();

    SettingsCacheActionFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object settingsStore = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), null, null);
        // Both lookups use no qualifier and run in order, the store first. If either type has no
        // definition, get throws and no action is constructed.
        Object preferenceReader = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), null, null);
        return new SettingsCacheAction((SettingsStore) settingsStore, (PreferenceReader) preferenceReader);
    }
}
