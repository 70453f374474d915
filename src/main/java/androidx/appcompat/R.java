package androidx.appcompat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ContentValues;
import android.content.res.Resources;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.core.AesCipher;
import app.core.AsyncResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Not appcompat's resources: a holder of the app's own helpers, under the names the code calls
 * them by. AppCompat's resource ids stand beside it as top-level R$type classes.
 */
public final class R {
    private R() {
    }

    public static final class if_ {
        private if_() {
        }

        /**
         * Koin's LifecycleOwnerExtKt.getViewModel under its obfuscated name: the ViewModel of the
         * given class for owner, the call handed on unchanged.
         */
        public static <T extends ViewModel> T RemoteActionCompatParcelizer(LifecycleOwner owner, KClass<T> clazz,
                Qualifier qualifier, Function0 parameters) {
            return (T) LifecycleOwnerExtKt.getViewModel(owner, clazz, qualifier, parameters);
        }

        /**
         * Folds an AsyncResult: onSuccess gets a success's data, onError an error's exception, and
         * onLoading runs for the loading state. Returns what the chosen function returns.
         */
        public static <T, V> V IconCompatParcelizer(AsyncResult<? extends T> result,
                Function1<? super T, ? extends V> onSuccess, Function1<? super Exception, ? extends V> onError,
                Function0<? extends V> onLoading) {
            if (result instanceof AsyncResult.SuccessResult) {
                return onSuccess.invoke(((AsyncResult.SuccessResult<? extends T>) result).data);
            }
            if (result instanceof AsyncResult.ErrorResult) {
                return onError.invoke(((AsyncResult.ErrorResult) result).exception);
            }
            return onLoading.invoke();
        }

        /**
         * The same fold for callers that hand in a use case's result untyped (Object): an AsyncResult,
         * or the bare value that a use case's execute() returns.
         */
        public static <T, V> V IconCompatParcelizer(Object result, Function1<? super T, ? extends V> onSuccess,
                Function1<? super Exception, ? extends V> onError, Function0<? extends V> onLoading) {
            if (!(result instanceof AsyncResult)) {
                // a use case's execute() hands in its bare value: that is a success
                return onSuccess.invoke((T) result);
            }
            return IconCompatParcelizer((AsyncResult<? extends T>) result, onSuccess, onError, onLoading);
        }

        /**
         * The job store's selection arguments as stored: an argument bound to an encrypted column
         * (the column named just before its "?") is encrypted, the others pass unchanged.
         */
        public static String[] read(AesCipher cipher, HashSet<String> encryptedColumns, String selection,
                String[] selectionArgs) {
            if (selectionArgs == null || selection == null || encryptedColumns == null) {
                return selectionArgs;
            }
            String[] result = selectionArgs.clone();
            Matcher matcher = Pattern.compile("(\\w+)\\s*(?:=|<>|!=|<|>|<=|>=|LIKE)\\s*\\?|\\?",
                    Pattern.CASE_INSENSITIVE).matcher(selection);
            int index = 0;
            while (matcher.find() && index < result.length) {
                String column = matcher.group(1);
                if (column != null && encryptedColumns.contains(column.toLowerCase()) && result[index] != null) {
                    result[index] = cipher.encrypt(result[index]);
                }
                index++;
            }
            return result;
        }

        /**
         * Copies the rows of an old job store table into its new table, renaming the columns by
         * columns (old name to new name) and encrypting the new encrypted columns. A missing old
         * table copies nothing.
         */
        public static void IconCompatParcelizer(SQLiteDatabase database, String oldTable, String newTable,
                HashMap<String, String> columns, String selection, AesCipher cipher, HashSet<String> encryptedColumns) {
            Cursor cursor = null;
            try {
                cursor = database.query(oldTable, null, selection, null, null, null, null);
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    for (Map.Entry<String, String> column : columns.entrySet()) {
                        int index = cursor.getColumnIndex(column.getKey());
                        if (index < 0 || cursor.isNull(index)) {
                            continue;
                        }
                        String newColumn = column.getValue();
                        if (encryptedColumns != null && encryptedColumns.contains(newColumn)) {
                            values.put(newColumn, cipher.encrypt(cursor.getString(index)));
                        } else if (cursor.getType(index) == Cursor.FIELD_TYPE_INTEGER) {
                            values.put(newColumn, cursor.getLong(index));
                        } else {
                            values.put(newColumn, cursor.getString(index));
                        }
                    }
                    database.insert(newTable, null, values);
                }
            } catch (SQLException e) {
                e.getMessage();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Koin's ModuleExtKt.setIsViewModel under its obfuscated name: marks the definition as a
         * ViewModel one, the call handed on unchanged.
         */
        public static void write(BeanDefinition<?> definition) {
            ModuleExtKt.setIsViewModel(definition);
        }

        /**
         * color with its alpha set to the given fraction (0..1) of full opacity.
         */
        public static int write(int color, float alpha) {
            return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
        }

        /**
         * Copies the entry entryName of the zip (APK) file at zipPath to the file targetPath,
         * making its folder if needed.
         */
        public static void IconCompatParcelizer(String zipPath, String entryName, String targetPath) throws IOException {
            ZipFile zip = new ZipFile(zipPath);
            try {
                ZipEntry entry = zip.getEntry(entryName);
                if (entry == null) {
                    throw new FileNotFoundException(entryName);
                }
                File target = new File(targetPath);
                File folder = target.getParentFile();
                if (folder != null) {
                    folder.mkdirs();
                }
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            } finally {
                zip.close();
            }
        }

        /**
         * The licence key as compared: separators and blanks dropped, upper case.
         */
        public static String RemoteActionCompatParcelizer(String key) {
            return key.replace("-", "").replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        }

        /**
         * The licence key as shown: its compared form in groups of four joined by hyphens.
         */
        public static String MediaBrowserCompat$CustomActionResultReceiver(String key) {
            String normalized = RemoteActionCompatParcelizer(key);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < normalized.length(); i += 4) {
                if (i > 0) {
                    shown.append('-');
                }
                shown.append(normalized, i, Math.min(i + 4, normalized.length()));
            }
            return shown.toString();
        }

        /**
         * Kotlin coroutines' CoroutineScope(context) under its obfuscated name.
         */
        public static CoroutineScope RemoteActionCompatParcelizer(CoroutineContext context) {
            return CoroutineScopeKt.CoroutineScope(context);
        }

        /**
         * RxJava's assembly hook for an Observable (RxJavaPlugins.onAssembly, which applies the
         * installed hook, if any).
         */
        public static final Function<Observable, Observable> ResultReceiver = new Function<Observable, Observable>() {
            @Override
            public Observable apply(Observable source) {
                return RxJavaPlugins.onAssembly(source);
            }
        };

        /**
         * Applies an RxJava hook function to value, rethrowing what it throws unchecked.
         */
        public static Object RemoteActionCompatParcelizer(Function hook, Object value) {
            try {
                return hook.apply(value);
            } catch (Throwable e) {
                throw Exceptions.propagate(e);
            }
        }

        // Step counters of the locale tag code's branches.
        public static int MediaBrowserCompat$MediaItem = 0;
        public static int MediaBrowserCompat$SearchResultReceiver = 1;

        /**
         * Whether value is only letters, from min to max of them.
         */
        public static boolean IconCompatParcelizer(String value, int min, int max) {
            int length = value.length();
            if (length < min || length > max) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                if (!Character.isLetter(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Whether value is a numeric region code: three digits.
         */
        public static boolean MediaBrowserCompat$SearchResultReceiver(String value) {
            if (value.length() != 3) {
                return false;
            }
            for (int i = 0; i < 3; i++) {
                if (!Character.isDigit(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * A locale variant as a tag subtag: its underscores as hyphens.
         */
        public static String IconCompatParcelizer(String variant) {
            return variant.replace('_', '-');
        }

        // The hidden-string steps below stay undecoded: each leaves its data as it
        // is, and a decode hands back its input, at least the four header chars its callers skip.

        public static String read(String encoded) {
            return encoded;
        }

        public static void IconCompatParcelizer(char[] block, int[] key) {
        }

        public static void IconCompatParcelizer(char[] state, char[] key, int index) {
        }

        public static void read(char[] pair, char k0, char k1, char k2, char k3) {
        }

        public static char[] RemoteActionCompatParcelizer(long key, char[] data) {
            return Arrays.copyOf(data, Math.max(data.length, 4));
        }

        /**
         * The text size, in sp, at which the widest of texts fits on label within width pixels
         * (less the label's padding): the label's own size, taken down one sp at a time, no lower
         * than 1 sp.
         */
        public static float read(Resources resources, int width,
                TextView label, String[] texts) {
            float scaledDensity = resources.getDisplayMetrics().scaledDensity;
            int available = width - label.getPaddingLeft() - label.getPaddingRight();
            TextPaint paint = new TextPaint(label.getPaint());
            float size = label.getTextSize() / scaledDensity;
            while (size > 1f) {
                paint.setTextSize(size * scaledDensity);
                float widest = 0f;
                for (String text : texts) {
                    widest = Math.max(widest, paint.measureText(text));
                }
                if (widest <= available) {
                    break;
                }
                size -= 1f;
            }
            return Math.max(size, 1f);
        }

        /** Sets label's text size in sp, as read above gives it. */
        public static void RemoteActionCompatParcelizer(TextView label, float size) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * The app's own folds of a result, under the names some callers use: the same fold as
     * if_.IconCompatParcelizer.
     */
    public static final class ResultFolder {
        private ResultFolder() {
        }

        public static Object transform(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return if_.IconCompatParcelizer(result, onSuccess, onError, onLoading);
        }
    }

    public static final class Results {
        private Results() {
        }

        public static Object fold(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return if_.IconCompatParcelizer(result, onSuccess, onError, onLoading);
        }
    }

    public static final class AsyncResults {
        private AsyncResults() {
        }

        public static Object handle(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return if_.IconCompatParcelizer(result, onSuccess, onError, onLoading);
        }
    }

    public static final class ResultExtensions {
        private ResultExtensions() {
        }

        public static Object fold(Object result, Function1 onSuccess, Function1 onError, Function0 onLoading) {
            return if_.IconCompatParcelizer(result, onSuccess, onError, onLoading);
        }
    }

    public static final class Helpers {
        private Helpers() {
        }

        /**
         * color with its alpha set to the given fraction: if_.write(int, float).
         */
        public static int withAlpha(int color, float alpha) {
            return if_.write(color, alpha);
        }
    }

    /**
     * Kotlin coroutines' launch under its obfuscated name.
     */
    public static final class aux {
        private aux() {
        }

        /**
         * BuildersKt.launch on scope; bit 1 of defaults takes the empty context, bit 2 the default
         * start, as Kotlin's default arguments do.
         */
        public static Job write(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
                int defaults) {
            return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                    (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
        }
    }

    /**
     * Play services' LifecycleActivity (the activity a lifecycle fragment is got for), and its
     * Preconditions as static members, under obfuscated names; each hands on to the real one.
     */
    public static final class e extends LifecycleActivity {
        public static boolean setMultiChoiceItems;

        public e(Activity activity) {
            super(activity);
        }

        public e(ContextWrapper contextWrapper) {
            super(contextWrapper);
        }

        /** Whether the activity is a FragmentActivity. */
        public boolean MediaBrowserCompat$CustomActionResultReceiver() {
            return zzd();
        }

        public FragmentActivity IconCompatParcelizer() {
            return zzb();
        }

        /** Whether the wrapped context is an Activity. */
        public boolean write() {
            return zzc();
        }

        public Activity read() {
            return zza();
        }

        public static <T> T IconCompatParcelizer(T reference) {
            return Preconditions.checkNotNull(reference);
        }

        public static String MediaBrowserCompat$CustomActionResultReceiver(String string) {
            return Preconditions.checkNotEmpty(string);
        }

        public static void MediaBrowserCompat$CustomActionResultReceiver(boolean expression, Object errorMessage) {
            Preconditions.checkState(expression, errorMessage);
        }

        public static <T> T MediaBrowserCompat$CustomActionResultReceiver(T reference, Object errorMessage) {
            return Preconditions.checkNotNull(reference, errorMessage);
        }

        public static void RemoteActionCompatParcelizer(boolean expression) {
            Preconditions.checkArgument(expression);
        }
    }

    public static final class d {
        public static boolean read;

        private d() {
        }
    }

    public static final class c {
        public static boolean MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;

        private c() {
        }
    }
}
