package androidx.drawerlayout;

import android.content.Context;
import android.content.Intent;

import com.telteno.ucf.services.browser.connection.SafeBrowserTracker;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class R
{
    private R() {}
    
    public static final class Styleable
    {
        public static final int[] attrs;
        public static final int index;
        
        static {
            index = 0;
            attrs = new int[] { 2130968830 };
        }
    }
    
    public static final class IF
    {
        private IF() {}
        
        /** Tracks that the browser view with this id was shown: SqlQuery.trackViewEvent under this name. */
        public static void read(final Context context, final String viewId) {
            SqlQuery.trackViewEvent(context, viewId);
        }
    }
    
    public static final class ResultFactory implements SupportSQLiteOpenHelper.Factory
    {
        @Override
        public final SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
            return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
        }
    }
    
    public static final class SqlQuery implements SupportSQLiteQuery
    {
        private Object[] bindArgs;
        private String sql;
        
        public SqlQuery(final String sql) {
            this(sql, null);
        }
        
        public SqlQuery(final String sql, final Object[] bindArgs) {
            this.sql = sql;
            this.bindArgs = bindArgs;
        }
        
        public SqlQuery() {}
        
        @Override
        public final void bindTo(final SupportSQLiteProgram program) {
            final Object[] bindArgs = this.bindArgs;
            if (bindArgs != null) {
                for (int length = bindArgs.length, i = 0; i < length; ++i) {
                    final Object o = bindArgs[i];
                    // Bind positions are 1-based.
                    final int n = i + 1;
                    if (o == null) {
                        program.bindNull(n);
                    }
                    else if (o instanceof byte[]) {
                        program.bindBlob(n, (byte[])o);
                    }
                    else if (o instanceof Float) {
                        program.bindDouble(n, (double)(float)o);
                    }
                    else if (o instanceof Double) {
                        program.bindDouble(n, (double)o);
                    }
                    else if (o instanceof Long) {
                        program.bindLong(n, (long)o);
                    }
                    else if (o instanceof Integer) {
                        program.bindLong(n, (long)(int)o);
                    }
                    else if (o instanceof Short) {
                        program.bindLong(n, (long)(short)o);
                    }
                    else if (o instanceof Byte) {
                        program.bindLong(n, (long)(byte)o);
                    }
                    else if (o instanceof String) {
                        program.bindString(n, (String)o);
                    }
                    else {
                        if (!(o instanceof Boolean)) {
                            final StringBuilder sb = new StringBuilder("Cannot bind ");
                            sb.append(o);
                            sb.append(" at index ");
                            sb.append(n);
                            sb.append(" Supported types: null, byte[], float, double, long, int, short, byte, string");
                            throw new IllegalArgumentException(sb.toString());
                        }
                        long n2;
                        if ((boolean)o) {
                            n2 = 1L;
                        }
                        else {
                            n2 = 0L;
                        }
                        program.bindLong(n, n2);
                    }
                }
            }
        }
        
        @Override
        public final String getSql() {
            return this.sql;
        }

        @Override
        public final int getArgCount() {
            return this.bindArgs == null ? 0 : this.bindArgs.length;
        }
        
        public static void trackUserAgentRegexFailed(final Context context, final String userAgent) {
            final Intent intent = new Intent(context, SafeBrowserTracker.class);
            intent.setAction("com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_AGENT_REGEX_FAILED");
            intent.putExtra("failed.user.agent", userAgent);
            context.startService(intent);
        }
        
        public static void trackClickEvent(final Context context, final String viewId, final String elementId) {
            final Intent intent = new Intent(context, SafeBrowserTracker.class);
            intent.setAction("com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_INTERACTION_CLICK_EVENT");
            intent.putExtra("view_id", viewId);
            intent.putExtra("element_id", elementId);
            context.startService(intent);
        }
        
        public static void trackViewEvent(final Context context, final String viewId) {
            final Intent intent = new Intent(context, SafeBrowserTracker.class);
            intent.setAction("com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_INTERACTION_VIEW_EVENT");
            intent.putExtra("view_id", viewId);
            context.startService(intent);
        }
    }
}
