/*
 * LiveData observer that shows or hides a card and its spacer together, so the two stay in step.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

final class DefaultCardVisibilityObserver implements Observer {
    private ViewGroup card;
    private View spacer;

    @Override
    public final void onChanged(final Object value) {
        // Only Boolean.TRUE shows both views (VISIBLE); false or null hides them with GONE, which
        // also frees their layout space. A value that is not a Boolean would fail the cast.
        if (Boolean.TRUE.equals((Boolean)value)) {
            final View card = this.card;
            card.setVisibility(0);
            final View spacer = this.spacer;
            spacer.setVisibility(0);
            return;
        }
        final View card2 = this.card;
        card2.setVisibility(8);
        final View spacer2 = this.spacer;
        spacer2.setVisibility(8);
    }

    DefaultCardVisibilityObserver(final ViewGroup card, final View spacer) {
        this.card = card;
        this.spacer = spacer;
    }
}
