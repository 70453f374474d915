package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telteno.ucf.appcontrol.InvalidParameterException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stores the application control settings, time limits, and categories.
 */
public final class ApplicationControlStore extends SqliteStoreBase {
    @Deprecated
    enum SettingsColumn {
        ROW_ID("row_id"), APPLICATION_CONTROL_ENABLED(""), TIME_LIMITS_ENABLED(""), FORCE_REFRESH_APPS(""),
        AD_HOC_TIME(""), MALFUNCTION_STATUS("");
        final String columnName;
        SettingsColumn(String columnName) { this.columnName = columnName; }
    }

    public final Collection<BooleanCallback> listeners = new ConcurrentLinkedQueue<>();

    final boolean enabled;
    public final AppControlSettings settings;
    /** The settings store and the new-apps flag under the names the database helper and sync use. */
    public final AppControlSettings tokens;
    public final AppControlSettings settingsStore;
    final boolean blockNewApps;
    SQLiteOpenHelper database_;

    private final TokenCipher tokenCipher;

    public ApplicationControlStore(Context context, boolean enabled, AppControlSettings settings) {
        super(context);
        this.enabled = enabled;
        this.settings = settings;
        this.tokenCipher = TokenCipherProvider.getCipher(context);
        this.tokens = settings;
        this.settingsStore = settings;
        this.blockNewApps = enabled;
    }

    @Override
    public final void initialize(Context applicationContext) {
        this.openHelper = this.database_ = new ControlDatabase(applicationContext, "ApplicationControlSettings.db", this);
    }

    /**
     * Clears all current data from the database.
     */
    public final void clearAll() {
        SQLiteDatabase db = database_.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete("app_usage", null, null);
            db.delete("time_limits", null, null);
            db.delete("daily_limits", null, null);
            db.delete("app_categories", null, null);
            db.delete("application_list", null, null);
            db.delete("categories", null, null);
            db.delete("profile_application_list", null, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            decode(new char[] {}).intern();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the policy of the given application package name, or {@link AppPolicy#BasedOnCategory} if none is
     * stored. An application that is not found is added with that policy and the listeners are notified.
     */
    public final AppPolicy getPolicy(String packageName) {
        AppPolicy policy = AppPolicy.BasedOnCategory;

        Cursor cursor = queryApplicationList("", tokenCipher.encrypt(packageName));
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex("");
                AppPolicy readPolicy = AppPolicy.byValue().get(cursor.getInt(columnIndex));

                if (readPolicy != null) policy = readPolicy;
            } finally {
                cursor.close();
            }
        } else {
            decode(new char[] {}).intern();
            putApp(packageName, policy);
            notifyListeners(true);
        }

        return policy;
    }

    /**
     * Stores the passed application policies into the database.
     * 
     * @param policies A map of known app data <PackageName, ApplicationPolicy>
     */
    public final void savePolicies(Map<String, AppPolicy> policies) {
        SQLiteDatabase db = database_.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("profile_application_list", null, null);
            ContentValues values = new ContentValues();
            for (Map.Entry<String, AppPolicy> policiesEntry : policies.entrySet()) {
                values.clear();
                values.put("", tokenCipher.encrypt(policiesEntry.getKey()));
                values.put("", policiesEntry.getValue().value);
                insertRow("profile_application_list", values);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Loads the policy
     * 
     * @param packageName The package name of the target application
     * @return The policy of the given application, {@link AppPolicy#BasedOnCategory} if the stored value is unknown,
     *     or null if no entry was found.
     */
    public final AppPolicy loadPolicy(String packageName) {
        String encryptedPackageName = tokenCipher.encrypt(packageName);
        String rowSelection = "" + "=?";
        String[] selectionArgs = {encryptedPackageName};
        Cursor cursor = queryTable("profile_application_list", rowSelection, selectionArgs, null);

        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex("");
                AppPolicy readPolicy = AppPolicy.byValue().get(cursor.getInt(columnIndex));
                return readPolicy != null ? readPolicy : AppPolicy.BasedOnCategory;
            } finally {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Returns the policy of the given category. If a policy was not found in the database then BasedOnCategory is
     * returned. If an error occurs when querying the database, BasedOnCategory is returned.
     */
    public final AppPolicy getCategoryPolicy(AppCategory category) {
        Cursor cursor = queryTable("categories", "", new String[]{String.valueOf(category.id)}, null);
        AppPolicy policy = AppPolicy.BasedOnCategory;
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex("");
                AppPolicy readPolicy = AppPolicy.byValue().get(cursor.getInt(columnIndex));
                if (readPolicy != null) {
                    policy = readPolicy;
                }
            } finally {
                cursor.close();
            }
        }

        return policy;
    }

    /**
     * Returns the time limit policy of the application with the given row id, or null if it is invalid.
     */
    public final TimeLimitPolicy getTimeLimitPolicy(int rowId) {
        ArrayList<TimeRange> timeLimits = getTimeRanges(rowId);
        boolean enabled = isDailyLimitEnabled(rowId);
        int dailyLimit = getDailyLimit(rowId);
        int acuationTime = settings.getInt(AppControlKey.AD_HOC_TIME);
        TimeLimitPolicy timeLimitPolicy = null;

        try {
            timeLimitPolicy =
                new TimeLimitPolicy(rowId, timeLimits, dailyLimit, enabled, acuationTime);
        } catch (InvalidParameterException e) {
            decode(new char[] {}).intern();
        }

        return timeLimitPolicy;
    }
    /**
     *  Gets the summed usage time of all applications
     *
     * @return The total usage time, or 0 if it could not be read
     */
    public final int getTotalUsage() {
        int totalUsage = 0;
        Cursor cursor = null;
        try {
            String query = String.format("SELECT SUM(%s) FROM %s", "", "app_usage");
            cursor = database_.getReadableDatabase().rawQuery(query, null);
            if (cursor == null) {
                return totalUsage;
            }
            if (cursor.moveToFirst()) {
                totalUsage = cursor.getInt(0);
            }
        } catch (SQLException e) {
            decode(new char[] {}).intern();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return totalUsage;
    }

    /**
     * Gets the usage time of the application
     *
     * @param packageName The package name of the queried application
     * @return The usage time of the application or 0 if the app usage information was not found
     */
    public final int getUsage(String packageName) {
        int usage = 0;
        int rowId = getRowId(packageName);
        if (rowId == -1) {
            return usage;
        }
        Cursor cursor = queryTable("app_usage", "", new String[]{String.valueOf(rowId)}, null);
        if (cursor == null) {
            return usage;
        }
        try {
            int columnIndex = cursor.getColumnIndex("");
            usage = cursor.getInt(columnIndex);
        } finally {
            cursor.close();
        }
        return usage;
    }

    /**
     * Gets the date stored in the usage information of the application
     *
     * @param packageName The package name of the queried application
     * @return The stored date, or null if the app usage information was not found
     */
    public final Date getUsageDate(String packageName) {
        int rowId = getRowId(packageName);
        if (rowId == -1) {
            return null;
        }
        Cursor cursor = queryTable("app_usage", "", new String[]{String.valueOf(rowId)}, null);
        if (cursor == null) {
            return null;
        }
        long time;
        try {
            int columnIndex = cursor.getColumnIndex("");
            time = cursor.getLong(columnIndex);
        } finally {
            cursor.close();
        }
        return new Date(time);
    }

    /**
     * Determines whether the application is stored in the application list
     * 
     * @param packageName Package name of the application
     * @return true if the entry for the application is found, false otherwise
     */
    public final boolean hasEntry(String packageName) {
        Cursor cursor = queryApplicationList("", tokenCipher.encrypt(packageName));

        if (cursor == null) {
            return false;
        } else {
            cursor.close();
            return true;
        }
    }

    /**
     * Updates the database according to the given parameters.
     */
    public final boolean updateSettings(boolean appControlEnabled,
        List<PackageInfo> applications, Set<String> installedPackages,
        boolean timeLimitsEnabled, Set<String> realTimeUncategorizedApps,
        DisPsbHandler currentDeviceProfile) {
        return ((ControlDatabase) database_)
                .insertApplications(database_.getWritableDatabase(), false, appControlEnabled,
                        applications, installedPackages, timeLimitsEnabled, realTimeUncategorizedApps,
                        currentDeviceProfile);
    }

    /**
     * Counts the stored applications with the given policy. For {@link AppPolicy#AllowAlways} the size of the
     * excluded set is subtracted from the count.
     *
     * @param policy The policy to count applications with
     * @param excludePackages Package names to exclude from the count
     * @return The number of applications, or 0 if the query failed
     */
    public final int countApps(AppPolicy policy, Set<String> excludePackages) {
        long applicationCount = 0;

        try {
            SQLiteDatabase db = database_.getReadableDatabase();
            applicationCount = DatabaseUtils.queryNumEntries(db,
                "application_list", "", new String[] {Integer.toString(policy.value)});

            if (policy == AppPolicy.AllowAlways) applicationCount -= excludePackages.size();
        } catch (SQLException e) {
            decode(new char[] {}).intern();
            applicationCount = 0;
        }

        return (int) applicationCount;
    }

    /**
     * Adds the application to database
     *
     * @param packageName Package name of the application to add or update
     * @param policy Associated policy of the application
     */
    public final void putApp(String packageName, AppPolicy policy) {
        if (packageName == null) return;

        String encryptedPackageName = tokenCipher.encrypt(packageName);

        Cursor cursor = null;
        try {
            ContentValues values = new ContentValues();

            values.put("", encryptedPackageName);
            values.put("", policy.value);

            cursor = queryApplicationList("", encryptedPackageName);
            if (cursor == null) {
                insertRow("application_list", values);
            } else {
                updateRows("application_list", "", new String[] {encryptedPackageName}, values);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the row id of the given application.
     *
     * @param packageName Package name of the application
     * @return The row id in the database or -1 if the row was not found
     */
    public final int getRowId(String packageName) {
        int rowId = -1;
        Cursor cursor = null;

        try {
            cursor = queryApplicationList("", tokenCipher.encrypt(packageName));

            if (cursor != null) {
                int rowIdColumnIndex = cursor.getColumnIndex("");
                rowId = cursor.getInt(rowIdColumnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rowId;
    }

    /**
     * Retrieves all categories of the application.
     *
     * @param rowId Row id of the application
     * @return A set of categories of the application. The set is empty
     *     if the application was not found or another error occurred.
     */
    public final Set<AppCategory> getCategories(int rowId) {
        Set<AppCategory> categories = new HashSet<>();
        Cursor cursor;

        do {
            if (rowId == -1) {
                break;
            }

            cursor = queryTable("app_categories", "", new String[]{String.valueOf(rowId)}, null);

            if (cursor == null) {
                break;
            }

            try {
                int categoryIdColumnIndex = cursor.getColumnIndex("");
                do {
                    categories.add(AppCategory.fromId(cursor.getInt(categoryIdColumnIndex)));
                } while (cursor.moveToNext());
            } finally {
                cursor.close();
            }

            return categories;
        } while (false);

        return categories;
    }

    /**
     * Gets time ranges associated with the application
     * 
     * @param rowId The row id of the application
     * @return A list of time ranges that are time limited for the application, or null if a stored range is invalid
     */
    private ArrayList<TimeRange> getTimeRanges(int rowId) {
        ArrayList<TimeRange> timeRanges = new ArrayList<>();

        Cursor timeLimitCursor = queryTable("time_limits", "", new String[] {String.valueOf(rowId)}, null);

        if (timeLimitCursor == null) return timeRanges;

        try {
            int startTimeIndex = timeLimitCursor.getColumnIndex("");
            int endTimeIndex = timeLimitCursor.getColumnIndex("");

            do {
                int startTime = timeLimitCursor.getInt(startTimeIndex);
                int endTime = timeLimitCursor.getInt(endTimeIndex);
                TimeRange timeRange = new TimeRange(startTime, endTime);
                timeRanges.add(timeRange);
            } while (timeLimitCursor.moveToNext());
        } catch (InvalidParameterException e) {
            decode(new char[] {}).intern();
            return null;
        } finally {
            timeLimitCursor.close();
        }
        return timeRanges;
    }

    /**
     * Gets the daily limit associated with the application
     *
     * @param rowId The row id of the application
     * @return The daily limit associated with the application, 24 hours if the limit was not found
     */
    private int getDailyLimit(int rowId) {
        int dailyLimit = 86400000;
        Cursor timeLimitCursor = queryTable("daily_limits", "", new String[] {String.valueOf(rowId)}, null);
        if (timeLimitCursor == null) {
            return dailyLimit;
        }
        try {
            int dailyLimitIndex = timeLimitCursor.getColumnIndex("");
            dailyLimit = timeLimitCursor.getInt(dailyLimitIndex);
        } finally {
            timeLimitCursor.close();
        }
        return dailyLimit;
    }

    /**
     * Determines if the daily limit is enabled for the application
     *
     * @param rowId The row id of the application
     * @return true if the daily limit is enabled, false otherwise
     */
    private boolean isDailyLimitEnabled(int rowId) {
        boolean dailyLimitEnabled = true;
        Cursor timeLimitCursor = queryTable("daily_limits", "", new String[]{String.valueOf(rowId)}, null);

        int enabled = 0;
        if (timeLimitCursor != null) {
            try {
                int dailyLimitIndex = timeLimitCursor.getColumnIndex("");
                enabled = timeLimitCursor.getInt(dailyLimitIndex);
            } finally {
                timeLimitCursor.close();
            }
        }

        if (enabled == 0) {
            dailyLimitEnabled = false;
        }
        return dailyLimitEnabled;
    }

    /**
     * Queries the application list database.
     *
     * @param selection The identifier for this request
     * @param selectionArgs The selection arguments
     */
    private Cursor queryApplicationList(String selection, String selectionArgs) {
        return queryTable("application_list", selection + "=?", new String[]{selectionArgs}, null);
    }

    /**
     * Queries a database table.
     *
     * @param table The table to query
     * @param selection The identifier for this request
     * @param selectionArgs The selection arguments
     * @param orderBy The order by clause
     * @return A cursor on the first row, or null if there are no rows or the query failed
     */
    public final Cursor queryTable(String table, String selection, String[] selectionArgs, String orderBy) {
        try {
            SQLiteDatabase db = database_.getReadableDatabase();
            Cursor cursor = db.query(
                table, null, selection, selectionArgs, null, null, orderBy
            );
            if (cursor.moveToFirst()) return cursor;
            cursor.close();
        } catch (SQLException e) {
            decode(new char[] {}).intern();
        }
        return null;
    }

    /**
     * Updates rows in the table
     * 
     * @param table The table to put values
     * @param selection The identifier for this request
     * @param selectionArgs The selection arguments
     * @param values The values to put into the table
     * @return The number of rows affected
     */
    public final int updateRows(String table, String selection, String[] selectionArgs, ContentValues values) {
        int rowCount = 0;

        try {
            SQLiteDatabase db = database_.getWritableDatabase();
            rowCount = db.update(table, values, selection, selectionArgs);
        } catch (SQLException e) {
        }

        return rowCount;
    }

    /**
     * Inserts a new row to the table
     * 
     * @param table The table to insert values
     * @param values The values to insert
     * @return The row ID of the newly inserted row, or 0 if the insert threw an exception
     */
    public final long insertRow(String table, ContentValues values) {
        long rowId = 0;
        try {
            SQLiteDatabase db = database_.getWritableDatabase();
            rowId = db.insert(table, null, values);
        } catch (SQLException e) {
        }
        return rowId;
    }

    /**
     * Deletes rows in the table
     * 
     * @param table The table from which to delete rows
     * @param selection The identifier for this request
     * @param selectionArgs The selection arguments
     * @return The number of rows deleted
     */
    public final int deleteRows(String table, String selection, String[] selectionArgs) {
        Arrays.deepToString(selectionArgs);
        int rowCount = 0;
        try {
            SQLiteDatabase db = database_.getWritableDatabase();
            rowCount = db.delete(table, selection, selectionArgs);
        } catch (SQLException e) {
        }
        return rowCount;
    }

    /**
     * Returns the decrypted package names of the application list rows matching the selection.
     */
    public final ArrayList<String> getApplicationPackages(String selection, String[] selectionArgs) {
        ArrayList<String> ret = new ArrayList<String>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = database_.getReadableDatabase();
            cursor = db.query("application_list",
                        new String[] { "" },
                        selection, selectionArgs, null, null, null);
            for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
                ret.add(tokenCipher.decrypt(cursor.getString(0)));
            }
        } catch (SQLException e) {
            decode(new char[] {}).intern();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Determines whether the given table has rows with the {@link AppPolicy#AllowWithTimeLimits} policy.
     * 
     * @param database The database reference
     * @param tableName The table to be checked
     * @return true if such a row exists in that table.
     */
    static boolean hasPolicyRows(SQLiteDatabase database, String tableName) {
        boolean hasRows = false;

        String allowWithLimits = Integer.toString(AppPolicy.AllowWithTimeLimits.value);
        Cursor cursor = null;
        try {
            cursor = database.query(tableName, new String[] { "" },
                    "", new String[] { allowWithLimits }, null, null, null);

            hasRows = cursor.moveToFirst();
        } catch (SQLException e) {
            decode(new char[] {}).intern();
            hasRows = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return hasRows;
    }

    /**
     * Merges application policies.
     * 
     * @param newerPolicy The new policy based on an update
     * @param olderPolicy The old policy
     * @return The appropriate policy
     */
    public static AppPolicy mergePolicy(AppPolicy newerPolicy, AppPolicy olderPolicy) {
        AppPolicy mergedPolicy = olderPolicy; // By default just use the old policy.

        // The cases are the ordinal values of the newer policy.
        switch (newerPolicy.ordinal()) {
        case 0:
            break;
        case 1:
            mergedPolicy = newerPolicy;
            break;
        case 2:
            if (!(olderPolicy == AppPolicy.AllowWithTimeLimits
                    || olderPolicy == AppPolicy.BlockAlways)) {
                mergedPolicy = newerPolicy;
            }
            break;
        case 3:
            if (olderPolicy != AppPolicy.BlockAlways) {
                mergedPolicy = newerPolicy;
            }
            break;
        default:
            mergedPolicy = AppPolicy.AllowAlways;
            break;
        }

        return mergedPolicy;
    }

    public final void notifyListeners(boolean notify) {
        for (BooleanCallback callback : listeners) callback.onResult(notify);
    }

    public static String decode(char[] str) {
        if (str.length == 0) {
            return "";
        }
        char key = str[0];
        char[] decoded = new char[str.length - 1];
        for (int i = 1; i < str.length; i++) {
            decoded[i - 1] = (char) (str[i] ^ (i * key) ^ xorKey);
        }
        return new String(decoded);
    }

    private static long xorKey = -8792524421222886880L;

    // The members below are the store's own members under the names its callers use.

    public final void clear() {
        clearAll();
    }

    public final boolean update(boolean appControlEnabled, List<PackageInfo> applications, Set<String> installedPackages,
            boolean timeLimitsEnabled, Set<String> realTimeUncategorizedApps, DisPsbHandler currentDeviceProfile) {
        return updateSettings(appControlEnabled, applications, installedPackages, timeLimitsEnabled,
                realTimeUncategorizedApps, currentDeviceProfile);
    }

    public final boolean syncPackages(boolean appControlEnabled, List<PackageInfo> applications, Set<String> installedPackages,
            boolean timeLimitsEnabled, Set<String> realTimeUncategorizedApps, DisPsbHandler currentDeviceProfile) {
        return updateSettings(appControlEnabled, applications, installedPackages, timeLimitsEnabled,
                realTimeUncategorizedApps, currentDeviceProfile);
    }

    /** The time limit policy of a day of the week (Calendar.SUNDAY to Calendar.SATURDAY). */
    public final TimeLimitPolicy getDayLimits(int dayOfWeek) {
        return getTimeLimitPolicy(dayOfWeek);
    }

    public final Cursor query(String table, String selection, String[] selectionArgs, String orderBy) {
        return queryTable(table, selection, selectionArgs, orderBy);
    }

    public final ArrayList<String> query(String selection, String[] selectionArgs) {
        return getApplicationPackages(selection, selectionArgs);
    }

    public final int update(String table, String selection, String[] selectionArgs, ContentValues values) {
        return updateRows(table, selection, selectionArgs, values);
    }

    public final long insert(String table, ContentValues values) {
        return insertRow(table, values);
    }

    public final int delete(String table, String selection, String[] selectionArgs) {
        return deleteRows(table, selection, selectionArgs);
    }

    public final int count(String table, String selection, String[] selectionArgs) {
        try {
            return (int) DatabaseUtils.queryNumEntries(database_.getReadableDatabase(), table, selection, selectionArgs);
        } catch (SQLException e) {
            return 0;
        }
    }

    public final int countWithAccessMode(AppPolicy policy, Set<String> excludePackages) {
        return countApps(policy, excludePackages);
    }

    /** The names the app usage blocker calls. */
    public final TimeLimitPolicy getPolicy(int dayOfWeek) {
        return getTimeLimitPolicy(dayOfWeek);
    }

    public final int getUsedMillis() {
        return getTotalUsage();
    }

    public final int getUsageMillis(String packageName) {
        return getUsage(packageName);
    }

    public final Date getLastStart(String packageName) {
        return getUsageDate(packageName);
    }

    public final int getAppId(String packageName) {
        return getRowId(packageName);
    }

    /** Tells the listeners that the usage data changed (notifyListeners). */
    public final void setDirty(boolean dirty) {
        notifyListeners(dirty);
    }

    public final int getUsedTime() {
        return getTotalUsage();
    }

    public final int getApplicationId(String packageName) {
        return getRowId(packageName);
    }

    public final int indexOf(String packageName) {
        return getRowId(packageName);
    }

    public final AppPolicy findPolicy(String packageName) {
        return loadPolicy(packageName);
    }

    public final AppPolicy getStoredPolicy(String packageName) {
        return loadPolicy(packageName);
    }

    public final void setPolicy(String packageName, AppPolicy policy) {
        putApp(packageName, policy);
    }

    public final void setAccessMode(String packageName, AppPolicy policy) {
        putApp(packageName, policy);
    }

    public final void storeAccessModes(Map<String, AppPolicy> accessModes) {
        savePolicies(accessModes);
    }

    public final void save(boolean notify) {
        notifyListeners(notify);
    }

    public final void finishSync(boolean notify) {
        notifyListeners(notify);
    }

    static boolean hasRows(SQLiteDatabase database, String tableName) {
        return hasPolicyRows(database, tableName);
    }

    public static AppPolicy combine(AppPolicy newerPolicy, AppPolicy olderPolicy) {
        return mergePolicy(newerPolicy, olderPolicy);
    }

    public static String decodeString(char[] str) {
        return decode(str);
    }
}
