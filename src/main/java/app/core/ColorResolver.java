package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * androidx.core.content.ContextCompat under the name the screens use; each member hands on to
 * ContextCompat's.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int resolve(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
