/*
 * Collects an installed Android package's name, a hashed form of that name, a display label and
 * the installer package, and exposes them as a JSON object plus the app icon as a PNG data URI.
 * The first and third constructors read these from the PackageManager. The second takes them as
 * given and leaves the context null. Because of that null context, getIcon on such an instance
 * fails inside its try block and returns the empty string.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Every field is final and is set once in a constructor, so an instance does not change after it
 * is built.
 */
public final class PackageDetails {
    private final Context context;
    private final String packageName;
    /**
     * Computed once at construction through hashPackageName, so it is either "x" plus a lower-case
     * digest or null when hashing failed.
     */
    public final String packageHash;
    private final String label;
    /**
     * May be null, either because the PackageManager records no installer or because null was
     * passed in; toDataObject writes null as JSON null.
     */
    private final String installer;

    public PackageDetails(PackageInfo packageInfo, Context context) {
        this.context = context;
        this.packageName = packageInfo.packageName;
        this.packageHash = hashPackageName(this.packageName);
        PackageManager packageManager = this.context.getPackageManager();
        // The label is trimmed only for the blank check and is stored untrimmed. For example, "  "
        // falls back to the package name, while " Maps " is kept with its spaces.
        String loadLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        if (!loadLabel.trim().isEmpty()) {
            this.label = loadLabel;
        } else {
            this.label = this.packageName;
        }
        this.installer = packageManager.getInstallerPackageName(this.packageName);
    }

    /**
     * Details without a package manager lookup: the label falls back to the package name, as it
     * does for a blank label.
     */
    public PackageDetails(String pkgName, String installer) {
        this.context = null;
        this.packageName = pkgName;
        this.packageHash = hashPackageName(this.packageName);
        this.label = this.packageName;
        this.installer = installer;
    }

    /**
     * Flags 0 request no extra package data. An uninstalled name throws NameNotFoundException to
     * the caller before the main constructor runs.
     */
    public PackageDetails(String pkgName, Context context) throws PackageManager.NameNotFoundException {
        this(
                context.getPackageManager().getPackageInfo(pkgName, 0),
                context);
    }

    /**
     * All three keys are always present. A null field becomes an explicit JSON null rather than
     * being left out, so a null installer yields "app_store": null.
     */
    public final JsonObject toDataObject() {
        JsonObject json = new JsonObject();
        JsonElement packageValue = this.packageName == null ? null : new JsonPrimitive(this.packageName);
        if (packageValue == null) {
            packageValue = JsonNull.INSTANCE;
        }
        json.add("package", packageValue);

        JsonElement labelValue = this.label == null ? null : new JsonPrimitive(this.label);
        if (labelValue == null) {
            labelValue = JsonNull.INSTANCE;
        }
        json.add("label", labelValue);

        JsonElement storeValue = this.installer == null ? null : new JsonPrimitive(this.installer);
        if (storeValue == null) {
            storeValue = JsonNull.INSTANCE;
        }
        json.add("app_store", storeValue);
        return json;
    }

    /**
     * Returns the icon of this application as a PNG data URI
     *
     * @return the data URI, or an empty string if the icon could not be loaded
     */
    public final String getIcon() {
        try {
            // The package is looked up again on every call rather than cached. If it has been
            // uninstalled since construction, NameNotFoundException is thrown here and caught
            // below.
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(
                    this.packageName, 0).applicationInfo;

            Drawable drawable = applicationInfo.loadIcon(packageManager);
            Bitmap bitmap;

            // Drawables not backed by a bitmap, such as adaptive or vector icons, and bitmap
            // drawables holding no bitmap are rendered into a fresh ARGB_8888 bitmap.
            if (!(drawable instanceof BitmapDrawable) ||
                    ((BitmapDrawable) drawable).getBitmap() == null) {
                // Drawables with no intrinsic size report -1, so they fall back to a 1x1 bitmap
                // instead of failing in createBitmap.
                if (drawable.getIntrinsicWidth() > 0 &&
                        drawable.getIntrinsicHeight() > 0)
                    bitmap = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                else
                    bitmap = Bitmap.createBitmap(
                            1, 1, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bounds must be set before drawing, because a drawable paints only within its
                // bounds and the default bounds are empty.
                drawable.setBounds(
                        0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else
                bitmap = ((BitmapDrawable) drawable).getBitmap();

            ByteArrayOutputStream stream =
                    new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Base64.DEFAULT wraps its output with newline characters, and those newlines end up
            // inside the returned data URI.
            String string = Base64.encodeToString(
                    stream.toByteArray(), Base64.DEFAULT);
            return String.format("data:image/png;base64,%s", string);
        } catch (Exception ex) {
            // the icon could not be loaded; an empty string is returned below
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // the decoded string is interned but not used
        decode(
                (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                -116 - TextUtils.getTrimmedLength(""),
                (short) (6 - Process.getGidForName("")),
                Process.getGidForName("") - 845218108,
                1071689366 - MotionEvent.axisFromString("")).intern();
        return "";
    }

    /**
     * Hashes the package name using the sha-256
     *
     * @param packageName The package name string to hash
     * @return "x" followed by the lower-case hash, or null if hashing failed
     */
    public static String hashPackageName(String packageName) {
        // A null digest is passed straight back to the caller as null.
        String str = HashUtils.digestToString(
                HashUtils.HashAlgorithm.SHA256, packageName);
        if (str == null)
            return null;
        // Locale.ENGLISH keeps the lowercasing the same whatever the device locale is.
        return "x" + str.toLowerCase(Locale.ENGLISH);
    }

    // Tables used by decode()
    private static int shift = 115;
    private static int offsetBase = 845218109;
    private static int charBase = -1071689285;

    private static byte[] encodedBytes = new byte[]{
            -102, 2, -15, 30, -46, -7, 40, -43, -22, -2, -5, 1, 12
    };
    /**
     * Read only when encodedBytes is null.
     */
    private static short[] encodedShorts = null;

    private static String decode(byte xorKey,
                                 int lengthSeed, short delta, int offset, int firstCharSeed
    ) {
        StringBuilder builder = new StringBuilder();
        // The caller's seed is offset by shift. A result of exactly -1 switches to reading the
        // length from the table.
        int length = lengthSeed + shift;
        // a length seed of -1 means the length is read from the table
        int lookup = length == -1 ? 1 : 0;
        if (lookup != 0) {
            if (encodedBytes != null) {
                // The table entry is narrowed back to a byte, or to a short in the other branch,
                // after shift is added.
                length = (byte) (encodedBytes[offsetBase + offset] + shift);
            } else {
                length = (short) (encodedShorts[offsetBase + offset] + shift);
            }
        }
        if (length > 0) {
            // Characters after the first come from table entries read backward from this index,
            // one entry per character.
            int index = offset + length - 2 + offsetBase + lookup;
            char current = (char) (firstCharSeed + charBase);
            builder.append(current);
            for (int j = 1; j < length; j++) {
                short step;
                if (encodedBytes == null) {
                    step = (short) (encodedShorts[index] + delta);
                } else {
                    step = (byte) (encodedBytes[index] + delta);
                }
                index--;
                // Each entry plus delta, XORed with xorKey, is added to the previous character, so
                // every character depends on all the ones before it.
                current += step ^ xorKey;
                builder.append(current);
            }
        }
        return builder.toString();
    }
}
