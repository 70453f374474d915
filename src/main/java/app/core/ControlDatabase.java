/*
 * Keeps the SQLite schema for the application control tables, migrates it between versions, and
 * fills the application list from installed packages. onCreate and onUpgrade both build tables
 * through createTables, then pass the database to the store's initializer when one is set.
 * onUpgrade renames tables to backups, recreates them, copies rows back with TableCopier, applies
 * version-gated changes, and drops the backups. insertApplications encrypts each package name with
 * the cipher built in the constructor and reads policies and flags from the shared
 * ApplicationControlStore.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.core.ApplicationControlStore.SettingsColumn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ControlDatabase extends SQLiteOpenHelper {
  /**
   * Shared store that supplies the initializer, per-package policies, the blockNewApps flag and
   * the key-value settings reached through store.tokens.
   */
  private final ApplicationControlStore store;
  /**
   * Encrypts package names before they are stored or looked up; it is a separate object from
   * store.tokens.
   */
  private final TokenCipher tokens;

  ControlDatabase(Context context, String name, ApplicationControlStore store) {
    // Schema version 17000002; onUpgrade gates its steps on 17000000, 17000001 and 17000002, so a
    // database at 17000001 skips the daily_limits rename and the time_limits check and runs only
    // the settings move.
    super(context, name, null, 17000002);
    this.store = store;
    this.tokens = TokenCipherProvider.create(context);
  }

  @Override
  public final void onCreate(SQLiteDatabase db) {
    // Tables are created first so the initializer can write into them.
    createTables(db);
    if (store.initializer != null) {
      store.initializer.initialize(db);
    }
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    decipher(ViewConfiguration.getKeyRepeatTimeout() >> 16, new char[]{},
             (char) (MotionEvent.axisFromString("") + 1), new char[]{}, new char[]{}).intern();
    decipher(TextUtils.indexOf("", '0', 0, 0) + 1, new char[]{}, (char) Color.alpha(0),
             new char[]{}, new char[]{}).intern();
    Integer.valueOf(oldVersion);
    Integer.valueOf(newVersion);
    // Renaming first lets createTables build empty tables under the original names with the
    // current columns. Tables that are not renamed, such as categories and time_limits, keep their
    // rows because CREATE IF NOT EXISTS skips them.
    db.execSQL("ALTER TABLE application_list RENAME TO application_list_backup");
    db.execSQL("ALTER TABLE application_control_settings RENAME TO application_control_settings_backup");
    // Stays null unless daily_limits was renamed, and later gates both its copy-back and its drop.
    String dailyBackupTable = null;
    if (oldVersion < 17000000) {
      dailyBackupTable = "daily_limits_backup";
      db.execSQL("ALTER TABLE daily_limits RENAME TO " + "daily_limits_backup");
    }

    createTables(db);

    // Rows go from each backup into the freshly created table of the same base name.
    TableCopier.copyTable(db,
                          "application_list_backup",
                          "application_list",
                          null, null, null, null);

    TableCopier.copyTable(db,
                          "application_control_settings_backup",
                          "application_control_settings",
                          null, null, null, null);

    if (oldVersion < 17000000) {
      if (dailyBackupTable != null) {
        TableCopier.copyTable(db, dailyBackupTable, "daily_limits", null, null, null, null);

        // Every daily_limits row gets the hasRows result for the application_list backup. This
        // must run before that backup is dropped further down.
        ContentValues values = new ContentValues();
        values.put("", ApplicationControlStore.hasRows(db, "application_list_backup"));
        db.update("daily_limits", values, null, null);
      }
    }

    if (oldVersion < 17000001) {
      // time_limits is cleared only when every row passes isDefaultTimeLimits; an empty table is
      // left as it is.
      if (isDefaultTimeLimits(db)) {
        db.delete("time_limits", null, null);
      }
    }

    if (oldVersion < 17000002) {
      // Only the first settings row is read. Integer columns become booleans by nonzero test, so 2
      // gives true and 0 gives false. If the cursor is null or empty, nothing is moved, but the
      // rows are still deleted and blockNewApps is still written.
      Cursor cursor = db.query("application_control_settings", null, null, null, null, null, null);
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            boolean enabled = cursor.getInt(
                cursor.getColumnIndex(SettingsColumn.APPLICATION_CONTROL_ENABLED.columnName)) != 0;
            boolean useTimeLimits = cursor.getInt(
                cursor.getColumnIndex(SettingsColumn.TIME_LIMITS_ENABLED.columnName)) != 0;
            boolean forceRefreshApps = cursor.getInt(
                cursor.getColumnIndex(SettingsColumn.FORCE_REFRESH_APPS.columnName)) != 0;
            int adHocTime = cursor.getInt(
                cursor.getColumnIndex(SettingsColumn.AD_HOC_TIME.columnName));
            boolean malfunctionStatus = cursor.getInt(
                cursor.getColumnIndex(SettingsColumn.MALFUNCTION_STATUS.columnName)) != 0;

            store.tokens.putBoolean(AppControlKey.APPLICATION_CONTROL_ENABLED, enabled);
            store.tokens.putBoolean(AppControlKey.TIME_LIMITS_ENABLED, useTimeLimits);
            store.tokens.putBoolean(AppControlKey.FORCE_REFRESH_APPS, forceRefreshApps);
            store.tokens.putInt(AppControlKey.AD_HOC_TIME, adHocTime);
            store.tokens.putBoolean(AppControlKey.MALFUNCTION_STATUS, malfunctionStatus);
          }
        } finally {
          cursor.close();
        }
      }

      // The values now live in store.tokens, so the rows are removed. The table itself remains
      // because createTables still creates it.
      db.delete("application_control_settings", null, null);

      store.tokens.putBoolean(AppControlKey.BLOCK_NEW_APPS, store.blockNewApps);
    }

    // Backups are dropped only after every copy and the hasRows read above have finished.
    TableCopier.dropTable(db, "application_list_backup");
    TableCopier.dropTable(db, "application_control_settings_backup");
    if (dailyBackupTable != null) {
      TableCopier.dropTable(db, dailyBackupTable);
    }

    if (store.initializer != null) {
      boolean doInit = false;

      // doInit becomes true when not_editable_columns exists, and true here means the initializer
      // is skipped.
      Cursor c = db.rawQuery(
          "select DISTINCT tbl_name from sqlite_master where tbl_name = 'not_editable_columns'",
          null);
      if (c != null) {
        if (c.getCount() > 0) {
          doInit = true;
        }
        // If the result cursor has no column named table_name, the table is dropped and doInit is
        // reset, so the initializer runs.
        boolean shouldDrop = c.getColumnIndex("table_name") == -1;
        c.close();

        if (shouldDrop) {
          TableCopier.dropTable(db, "not_editable_columns");
          doInit = false;
        }
      }

      if (!doInit) {
        store.initializer.initialize(db);
      }
    }
  }

  /**
   * Every statement uses IF NOT EXISTS, so existing tables and their rows are kept. onUpgrade
   * relies on this when it calls the method after renaming only some tables.
   */
  private static void createTables(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS application_list ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 TEXT,"
                + "c1 INTEGER NOT NULL);");

    db.execSQL("CREATE TABLE IF NOT EXISTS categories ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 TEXT,"
                + "c1 INTEGER NOT NULL);");

    db.execSQL("CREATE TABLE IF NOT EXISTS time_limits ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER NOT NULL,"
                + "c2 INTEGER NOT NULL);");

    db.execSQL("CREATE TABLE IF NOT EXISTS daily_limits ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER NOT NULL,"
                + "c2 INTEGER);");

    String fk = String.format("FOREIGN KEY(%s) REFERENCES %s(%s)", "", "application_list", "");
    db.execSQL("CREATE TABLE IF NOT EXISTS app_categories ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER NOT NULL,"
                + fk + ");");

    fk = String.format("FOREIGN KEY(%s) REFERENCES %s(%s)", "", "application_list", "");
    db.execSQL("CREATE TABLE IF NOT EXISTS app_usage ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 INTEGER NOT NULL,"
                + "c1 INTEGER,"
                + "c2 INTEGER,"
                + fk + ");");

    db.execSQL("CREATE TABLE IF NOT EXISTS application_control_settings ("
                + SettingsColumn.ROW_ID.columnName + " INTEGER PRIMARY KEY,"
                + SettingsColumn.APPLICATION_CONTROL_ENABLED.columnName + " INTEGER NOT NULL,"
                + SettingsColumn.TIME_LIMITS_ENABLED.columnName + " INTEGER, "
                + SettingsColumn.FORCE_REFRESH_APPS.columnName + " INTEGER NOT NULL DEFAULT 0, "
                + SettingsColumn.AD_HOC_TIME.columnName + " INTEGER NOT NULL DEFAULT 0, "
                + SettingsColumn.MALFUNCTION_STATUS.columnName + " INTEGER NOT NULL DEFAULT 0);");

    db.execSQL("CREATE TABLE IF NOT EXISTS profile_application_list ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c0 TEXT,"
                + "c1 INTEGER NOT NULL);");
  }

  /**
   * Returns true without writing when the list already has rows and neither initialInsert nor
   * checkAllowlist is set. It returns true after a committed transaction and false when a
   * SQLException rolls it back. Any other exception still propagates after endTransaction.
   */
  final boolean insertApplications(SQLiteDatabase db,
                                   boolean updating,
                                   boolean initialInsert,
                                   List<PackageInfo> packages,
                                   Set<String> names,
                                   boolean checkAllowlist,
                                   Set<String> allowlist,
                                   DisPsbHandler handler) {
    boolean ok = false;
    float complexToFloat = TypedValue.complexToFloat(0);
    decipher(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, new char[]{},
             (char) KeyEvent.keyCodeFromString(""), new char[]{}, new char[]{}).intern();

    // doInsert is true when COUNT(*) is zero or less, when no row comes back, or when the cursor
    // is null. In that case the table is treated as empty and the per-name existence lookup is
    // skipped.
    Cursor cursor = db.query("application_list",
                             new String[]{"COUNT(*)"},
                             null, null, null, null, null);
    boolean doInsert = false;
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          if (cursor.getInt(0) <= 0) {
            doInsert = true;
          } else {
            cursor.getInt(0);
          }
        } else {
          doInsert = true;
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    } else {
      doInsert = true;
    }

    if (!doInsert) {
      if (!initialInsert && !checkAllowlist) {
        return true;
      }
    }

    // All inserts share one transaction, so a SQLException undoes every one of them.
    db.beginTransaction();
    try {
      // Packages with no stored policy default to AllowWithTimeLimits, while names missing from
      // packages get AllowAlways further down. For example, with names {a, b}, packages holding
      // only a, and findPolicy(a) returning null, a is stored with AllowWithTimeLimits and b with
      // AllowAlways.
      Map<String, AppPolicy> packageToPolicy = new HashMap<>();
      for (PackageInfo pi : packages) {
        AppPolicy policy = store.findPolicy(pi.packageName);
        if (policy == null) {
          policy = AppPolicy.AllowWithTimeLimits;
        }
        packageToPolicy.put(pi.packageName, policy);
        String packageName = pi.packageName;
      }

      names.size();

      ContentValues values = new ContentValues();
      for (String pkg : names) {
        // Lookups and inserts both use the encrypted form, so matching an existing row depends on
        // encrypt giving the same output for the same name.
        String encrypted = tokens.encrypt(pkg);
        // Allowlisted names are never inserted. The handler runs only when exactly one matching
        // row exists, the consent flag is set and the handler is non-null. A null allowlist sends
        // every name to the insert branch.
        if (checkAllowlist && allowlist != null && allowlist.contains(pkg)) {
          if (store.count("application_list", "", new String[]{encrypted}) == 1) {
            if (store.tokens.readBoolean(AppControlKey.HAS_APP_CONTROL_CONSENT) && handler != null) {
              handler.handle(pkg);
            }
          }
        } else {
          boolean exists = false;
          // rows only need a lookup when the table already held entries
          if (!doInsert) {
            Cursor c = db.query("application_list",
                                null,
                                "",
                                new String[]{encrypted},
                                null, null, null);
            if (c != null) {
              try {
                if (c.moveToFirst()) {
                  exists = true;
                }
              } finally {
                if (c != null) {
                  c.close();
                }
              }
            }
          }
          // A new row holds the encrypted name and the policy's value.
          if (!exists) {
            values.clear();
            values.put("", encrypted);
            if (packageToPolicy.containsKey(pkg)) {
              packageToPolicy.get(pkg);
              values.put("", packageToPolicy.get(pkg).value);
            } else {
              values.put("", AppPolicy.AllowAlways.value);
            }
            db.insert("application_list", null, values);
          }
        }
      }

      db.setTransactionSuccessful();
      ok = true;
    } catch (SQLException e) {
      // the transaction is rolled back and the failure is reported through the result
    } finally {
      db.endTransaction();
    }

    return ok;
  }

  /**
   * Returns false for a null cursor or an empty table. Otherwise it walks the rows, returns false
   * at the first one that fails the check, and returns true once moveToNext runs out. The finally
   * block closes the cursor on every return.
   */
  private static boolean isDefaultTimeLimits(SQLiteDatabase db) {
    boolean matches = true;
    Cursor cursor = db.query("time_limits", null, null, null, null, null, null);
    if (cursor != null) {
      try {
        if (!cursor.moveToFirst()) {
          return false;
        }
        int fromIdx = cursor.getColumnIndex("");
        int toIdx = cursor.getColumnIndex("");
        do {
          if (cursor.getInt(fromIdx) == 0 && cursor.getInt(toIdx) == 86400) {
            if (!cursor.moveToNext()) {
              return matches;
            }
          } else {
            return false;
          }
        } while (true);
      } finally {
        cursor.close();
      }
    }
    return false;
  }

  /**
   * Static values shared by every decipher call and XORed into each output char.
   */
  private static int key = 0;
  private static char mask = 0;
  private static long seed = 4632773793061418400L;

  // Decodes an encoded string constant.
  private static String decipher(int offset, char[] state, char salt, char[] data, char[] keyBlock) {
    // The early return happens before any cloning, so empty data places no size demand on state or
    // keyBlock.
    if (data.length == 0) {
      return "";
    }
    // Working on clones leaves the caller's arrays unchanged. When data is non-empty, state needs
    // at least four entries and keyBlock at least three.
    char[] stateCopy = (char[]) state.clone();
    char[] keyCopy = (char[]) keyBlock.clone();
    stateCopy[0] = (char) (salt ^ stateCopy[0]);
    keyCopy[2] += (char) offset;
    int length = data.length;
    char[] out = new char[length];

    for (int j = 0; j < length; j++) {
      CipherBlock.mix(stateCopy, keyCopy, j);
      // The XOR with the long seed widens to long, and the char cast keeps only its low 16 bits.
      out[j] = (char) (data[j] ^ stateCopy[(j + 3) % 4] ^ seed ^ key ^ mask);
    }
    return new String(out);
  }
}
