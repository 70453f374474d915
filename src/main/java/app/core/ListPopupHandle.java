/*
 * Contract for a list popup that can be shown, dismissed, queried for visibility and asked for its
 * ListView.
 */
package app.core;

import android.widget.ListView;

public interface ListPopupHandle {

    void dismiss();
    boolean isShowing();
    void show();
    ListView getListView();
}
