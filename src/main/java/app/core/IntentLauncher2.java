/*
 * Hands URLs to other apps and filters cursor rows by regular expression. launch parses the URL
 * into an intent; if nothing resolves it but it names a package, a market search for that package
 * is opened, otherwise explicit targets are stripped, the tab's application id is attached and the
 * intent is started, with each successful hand-off reported to the TabController. The cursor
 * filters copy matching rows into an in-memory MatrixCursor, converting each column with
 * getCursorValue.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

public final class IntentLauncher2 {
    public TabController tabController;
    public Activity activity;

    public static Object getCursorValue(Cursor cursor, int column) {
        // Codes 1 to 4 are Cursor's integer, float, string and blob field types; a null field or
        // any other code gives null.
        switch(cursor.getType(column)) {
            case 1:
                return Integer.valueOf(cursor.getInt(column));
            case 2:
                return Float.valueOf(cursor.getFloat(column));
            case 3:
                return cursor.getString(column);
            case 4:
                return cursor.getBlob(column);
            default:
                return null;
        }
    }

    public IntentLauncher2(TabController tabController) {
        this.tabController = tabController;
        this.activity = tabController.activity;
    }

    public IntentLauncher2() {
    }

    /**
     * Whether some activity handling the intent declares data authorities or paths.
     */
    private boolean hasDataFilter(Intent intent) {
        // Returns true at the first resolved activity whose filter names at least one data
        // authority or path; a null or empty result, or filters that declare neither, give false.
        List<ResolveInfo> activities = this.activity.getPackageManager().queryIntentActivities(intent, 64);
        if(activities != null) {
            if(activities.size() != 0) {
                for (ResolveInfo info : activities) {
                    IntentFilter filter = info.filter;
                    if(filter != null && (filter.countDataAuthorities() != 0 || filter.countDataPaths() != 0)) {
                        return true;
                    }
                }

                return false;
            }
        }

        return false;
    }

    public final boolean launch(BrowserTab tab, String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, 1);
        } catch (URISyntaxException e) {
            e.getMessage();
            return false;
        }

        try {
            if(this.activity.getPackageManager().resolveActivity(intent, 0) == null) {
                String packageName = intent.getPackage();
                if(packageName != null) {
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pname:" + packageName));
                    marketIntent.addCategory("android.intent.category.BROWSABLE");
                    this.activity.startActivity(marketIntent);
                    this.tabController.onExternalAppOpened();
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            e.getMessage();
            return false;
        }

        intent.addCategory("android.intent.category.BROWSABLE");
        // Any explicit component or selector carried in the URL is dropped, so the system resolves
        // the intent only by its action, data and categories, and BROWSABLE limits it to
        // activities declaring that category.
        intent.setComponent(null);
        intent.setSelector(null);
        if(tab != null) {
            // The tab's application id is built once, as the package name, "-" and the tab id (tab
            // 3 gives "<package>-3"), and reused on later launches from that tab.
            if(tab.applicationId == null) {
                tab.applicationId = this.activity.getPackageName() + "-" + tab.tabId;
            }

            intent.putExtra("com.telteno.ms.safebrowser.application_id", tab.applicationId);
        }

        // A URL matching TitleFormatter.urlPattern is handed out only if some handler declares a
        // data filter; otherwise false is returned.
        if(TitleFormatter.urlPattern.matcher(url).matches() && !this.hasDataFilter(intent)) {
            return false;
        }

        try {
            intent.putExtra("disable_url_override", true);
            // startActivityIfNeeded returns false when this activity is itself the best match, and
            // ActivityNotFoundException is swallowed; both end in false, and only a started
            // activity is reported to the controller.
            if(this.activity.startActivityIfNeeded(intent, -1)) {
                this.tabController.onExternalAppOpened();
                return true;
            }
        } catch (ActivityNotFoundException e) {
        }

        return false;
    }

    public static final class RegexCursorFilter implements CursorFilter {

        /**
         * Set from the column name at the start of each filter call; CompositeCursorFilter writes
         * it directly, so instances hold per-call state.
         */
        int columnIndex;
        final Pattern pattern;

        final String columnName;

        public RegexCursorFilter(String columnName, String regex) {
            this.columnName = columnName;
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public final Cursor filter(Cursor source, int limit) {
            this.columnIndex = source.getColumnIndex(this.columnName);
            String[] names = source.getColumnNames();
            MatrixCursor cursor = new MatrixCursor(names);
            int count = 0;

            // Reading continues from the source's current position without rewinding, and
            // moveToNext runs before the limit check, so reaching the limit still advances the
            // source one row.
            while(source.moveToNext() && count < limit) {
                String value = source.getString(this.columnIndex);
                // matches requires the whole value to match, so pattern "abc" rejects "xabc"; null
                // values never match.
                if(value != null && this.pattern.matcher(value).matches()) {
                    ++count;
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for(int column = 0; column < names.length; ++column) {
                        row.add(IntentLauncher2.getCursorValue(source, column));
                    }
                }
            }

            return cursor;
        }
    }

    public static final class CompositeCursorFilter implements CursorFilter {
        private final RegexCursorFilter[] filters;

        public CompositeCursorFilter(RegexCursorFilter... filters) {
            this.filters = filters;
        }

        /**
         * Keeps the rows that match at least one of the filters.
         */
        @Override
        public final Cursor filter(Cursor source, int limit) {
            String[] names = source.getColumnNames();
            MatrixCursor cursor = new MatrixCursor(names);

            for (RegexCursorFilter filter : this.filters) {
                filter.columnIndex = source.getColumnIndex(filter.columnName);
            }

            int count = 0;
            while(source.moveToNext() && count < limit) {
                // Filters are tried in order and the first match adds the row; the break keeps a
                // row matching several filters from being added twice.
                for (RegexCursorFilter filter : this.filters) {
                    String value = source.getString(filter.columnIndex);
                    if(value != null && filter.pattern.matcher(value).matches()) {
                        ++count;
                        MatrixCursor.RowBuilder row = cursor.newRow();
                        for(int column = 0; column < names.length; ++column) {
                            row.add(IntentLauncher2.getCursorValue(source, column));
                        }
                        break;
                    }
                }
            }

            return cursor;
        }
    }

    public static interface CursorFilter {
        Cursor filter(Cursor cursor, int i);
    }

}
