package androidx.appcompat;

import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.core.AesCipher;
import app.core.AsyncResult;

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
        public static Object IconCompatParcelizer(AsyncResult result, Function1 onSuccess, Function1 onError,
                Function0 onLoading) {
            if (result instanceof AsyncResult.SuccessResult) {
                return onSuccess.invoke(((AsyncResult.SuccessResult) result).data);
            }
            if (result instanceof AsyncResult.ErrorResult) {
                return onError.invoke(((AsyncResult.ErrorResult) result).exception);
            }
            return onLoading.invoke();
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
    }
}
