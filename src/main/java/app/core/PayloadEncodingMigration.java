/*
 * Schema step that adds a nullable payload_encoding text column to events. Existing rows get NULL,
 * and SQLite rejects adding the same column twice.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class PayloadEncodingMigration implements DatabaseHandle.Migration {

    static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    private PayloadEncodingMigration() {
    }

    @Override
    public void apply(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
