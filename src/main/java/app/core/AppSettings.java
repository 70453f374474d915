package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;

/**
 * The secure browser's settings: one instance over the app's default shared preferences (the file
 * that the framework's default preferences use), read by
 * the tab bar and quick controls and applied to every new WebView's WebSettings.
 */
public final class AppSettings {
    private static AppSettings instance;

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    private AppSettings(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            Context context = (Context) GlobalContext.get().getKoin()
                    .get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            instance = new AppSettings(context.getApplicationContext());
        }
        return instance;
    }

    public static AppSettings instance() {
        return getInstance();
    }

    public static AppSettings getPreferences() {
        return getInstance();
    }

    public static String getHomepageDefault() {
        return "about:blank";
    }

    public void applyTo(WebSettings settings) {
        settings.setJavaScriptEnabled(preferences.getBoolean("enable_javascript", true));
        settings.setLoadsImagesAutomatically(preferences.getBoolean("load_images", true));
        settings.setDomStorageEnabled(true);
    }
}
