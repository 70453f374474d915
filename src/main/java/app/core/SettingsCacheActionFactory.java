package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a SettingsCacheAction from a SettingsStore and a PreferenceReader, both looked up through
 * the resolver.
 */
final class SettingsCacheActionFactory extends eez implements eeh {
    public static final SettingsCacheActionFactory INSTANCE = new SettingsCacheActionFactory();

    SettingsCacheActionFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        erm resolver = (erm) receiver;
        bek.aux parameters = (bek.aux) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The store is resolved before the reader, and the constructor receives them in that
        // order.
        Object settingsStore = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), null, null);
        Object preferenceReader = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), null, null);
        return new SettingsCacheAction((SettingsStore) settingsStore, (PreferenceReader) preferenceReader);
    }
}
