package app.core;

import android.content.Context;

import java.util.Map;

/**
 * The app's preference store (o.BasePreferences, with the members of SettingsStore2) in the package
 * its stores name.
 */
public class BasePreferences<T extends Key> extends SettingsStore2<T> {

    public BasePreferences(Context context, String fileName) {
        super(context, fileName);
    }

    public BasePreferences(Context context, String fileName, Map<T, Object> defaults) {
        super(context, fileName, defaults);
    }
}
