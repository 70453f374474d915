/*
 * Base for SQLite-backed stores: the constructor runs the subclass's initialize hook, then builds
 * a NotEditableColumnsInitializer from any helper it set.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SqliteStoreBase {
    public SQLiteOpenHelper openHelper = null;
    public NotEditableColumnsInitializer initializer;

    // Subclasses set openHelper here.
    protected abstract void initialize(Context context);

    public SqliteStoreBase(Context context) {
        // Runs before subclass field initializers, so initialize must not rely on them.
        initialize(context);
        if (this.openHelper != null) {
            this.initializer = new NotEditableColumnsInitializer(this.openHelper);
        }
    }
}
