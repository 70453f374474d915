/*
 * Spinner adapter that shows up to four browser-mode rows, each a TextView with a label and a left
 * icon. getCount, getItemId and bindView share one position scheme: when hasFirstItem is false,
 * every position is shifted up by one so the first mode is skipped, and hasExtraItem adds one row
 * at the end. The public fields customLabel, overrideLabel and hasExtraItem are read only at bind
 * or count time, so a change to them shows only after the spinner rebinds. getView and
 * getDropDownView differ only in layout and in whether overrideLabel may replace the label.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class ModeSpinnerAdapter extends BaseAdapter {
    public String customLabel;
    public boolean hasExtraItem;
    private final boolean hasFirstItem;
    private final LayoutInflater inflater;
    private final Context context;
    public String overrideLabel;
    public long itemId;

    @Override
    public final Object getItem(final int n) {
        return null;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public ModeSpinnerAdapter(final Context context, final boolean hasFirstItem) {
        super();
        this.hasFirstItem = hasFirstItem;
        this.inflater = LayoutInflater.from(this.context = context);
    }

    /**
     * b is true for dropdown rows and false for the collapsed spinner view.
     */
    private void bindView(int position, final View view, final boolean b) {
        // Without the first item, positions are shifted by one
        if (!hasFirstItem) {
            ++position;
        }
        int label = 0;
        int icon;
        // Example: without the first item, adapter position 0 becomes 1 and shows history, and
        // position 1 becomes 2 and shows bookmarks.
        switch (position) {
            default:
                icon = 0;
                break;
            case 2:
            case 3: {
                label = R.string.bookmarks_link;
                icon = R.drawable.mode_bookmarks;
                break;
            }
            case 1: {
                label = R.string.history_link;
                icon = R.drawable.mode_history;
                break;
            }
            case 0: {
                label = R.string.browser_proxy;
                icon = R.drawable.mode_web;
                break;
            }
        }
        final TextView textView = (TextView)view;
        // The extra row always shows customLabel, using the bookmarks icon chosen above.
        if (position == 3) {
            textView.setText(this.customLabel);
        }
        else if (position == 2 && !b) {
            if (this.overrideLabel != null) {
                textView.setText(this.overrideLabel);
            }
            else {
                textView.setText(label);
            }
        }
        else {
            textView.setText(label);
        }
        textView.setGravity(16);
        textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(icon), null, null, null);
    }

    @Override
    public final View getDropDownView(final int n, View inflate, final ViewGroup viewGroup) {
        if (inflate == null) {
            inflate = this.inflater.inflate(android.R.layout.simple_spinner_dropdown_item, viewGroup, false);
        }
        this.bindView(n, inflate, true);
        return inflate;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        if (inflate == null) {
            inflate = this.inflater.inflate(android.R.layout.simple_spinner_item, viewGroup, false);
        }
        this.bindView(n, inflate, false);
        return inflate;
    }

    /**
     * Example: hasFirstItem false with hasExtraItem true gives 2 + 1 = 3 rows.
     */
    @Override
    public final int getCount() {
        int n;
        if (this.hasFirstItem) {
            n = 3;
        }
        else {
            n = 2;
        }
        int n2 = n;
        if (this.hasExtraItem) {
            n2 = n + 1;
        }
        return n2;
    }

    @Override
    public final long getItemId(final int n) {
        // Ids are the shifted positions that bindView uses, so a row keeps the same id whether or
        // not the first item is present.
        long n2;
        if (!this.hasFirstItem) {
            n2 = n + 1L;
        }
        else {
            n2 = n;
        }
        return n2;
    }
}
