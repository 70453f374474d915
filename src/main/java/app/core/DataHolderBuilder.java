/*
 * Passes the column names to DataHolder.IF, with both other arguments null.
 */
package app.core;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderBuilder extends DataHolder.IF {
    public DataHolderBuilder(String[] columns, String label) {
        super(columns, null, null);
    }
}
