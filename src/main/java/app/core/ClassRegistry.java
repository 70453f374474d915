package app.core;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hands out the class whose static RemoteActionCompatParcelizer(AssetManager, String) opens one of
 * the app's assets; BlockPageManager calls it by reflection to read its page templates and icons.
 * The arguments only select the entry; there is one.
 */
final class ClassRegistry {

    private ClassRegistry() {
    }

    static Object lookup(int index, char key, int length) {
        return AssetOpener.class;
    }

    static final class AssetOpener {

        private AssetOpener() {
        }

        public static InputStream RemoteActionCompatParcelizer(AssetManager assets, String path) throws IOException {
            return assets.open(path);
        }
    }
}
