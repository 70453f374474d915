/*
 * Backs a card view with a RoundRectDrawable and keeps that drawable, the view's elevation and the
 * card's content padding in step. read installs the drawable, clips the view to its outline, sets
 * the elevation, then stores maxElevation and works out the padding through
 * MediaBrowserCompat$CustomActionResultReceiver(me, float). The class has no fields: every getter
 * reads its value back from the drawable, fetched by getCardBackground, or from the view, so one
 * instance can serve many cards.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

class CardBackgroundDelegate implements CardViewImpl {
    CardBackgroundDelegate() {
    }

    @Override
    public void read(CardViewDelegate me, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // The other methods cast me.MediaBrowserCompat$CustomActionResultReceiver() to
        // RoundRectDrawable, so they expect it to return a drawable like the one built here.
        me.RemoteActionCompatParcelizer(new RoundRectDrawable(backgroundColor, radius));
        View view = me.RemoteActionCompatParcelizer();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        MediaBrowserCompat$CustomActionResultReceiver(me, maxElevation);
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver() {
    }

    @Override
    public void IconCompatParcelizer(CardViewDelegate cardView, float radius) {
        RoundRectDrawable drawable = getCardBackground(cardView);
        // The drawable is rebuilt with read(null) and redrawn only when the radius changes;
        // passing the current value again does nothing.
        if (radius != drawable.MediaBrowserCompat$CustomActionResultReceiver) {
            drawable.MediaBrowserCompat$CustomActionResultReceiver = radius;
            drawable.read(null);
            drawable.invalidateSelf();
        }
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(CardViewDelegate me, float radius) {
        RoundRectDrawable cardBackground = getCardBackground(me);
        boolean useCompatPadding = me.IconCompatParcelizer();
        boolean preventCornerOverlap = me.read();
        // The rebuild and redraw happen only when the stored value or either flag differs, but the
        // padding below is recomputed on every call.
        if (radius != cardBackground.RemoteActionCompatParcelizer || cardBackground.IconCompatParcelizer != useCompatPadding || cardBackground.write != preventCornerOverlap) {
            cardBackground.RemoteActionCompatParcelizer = radius;
            cardBackground.IconCompatParcelizer = useCompatPadding;
            cardBackground.write = preventCornerOverlap;
            cardBackground.read(null);
            cardBackground.invalidateSelf();
        }
        MediaBrowserCompat$SearchResultReceiver(me);
    }

    @Override
    public float write(CardViewDelegate cardView) {
        return getCardBackground(cardView).RemoteActionCompatParcelizer;
    }

    /**
     * This getter and the next one both return twice the drawable's radius, so a radius of 8 gives
     * 16.
     */
    @Override
    public float read(CardViewDelegate me) {
        return MediaMetadataCompat(me) * 2.0F;
    }

    @Override
    public float MediaBrowserCompat$CustomActionResultReceiver(CardViewDelegate me) {
        return MediaMetadataCompat(me) * 2.0F;
    }

    @Override
    public float MediaMetadataCompat(CardViewDelegate cardView) {
        return getCardBackground(cardView).MediaBrowserCompat$CustomActionResultReceiver;
    }

    @Override
    public void RemoteActionCompatParcelizer(CardViewDelegate cardView, float elevation) {
        cardView.RemoteActionCompatParcelizer().setElevation(elevation);
    }

    @Override
    public float RemoteActionCompatParcelizer(CardViewDelegate cardView) {
        return cardView.RemoteActionCompatParcelizer().getElevation();
    }

    @Override
    public void MediaBrowserCompat$SearchResultReceiver(CardViewDelegate me) {
        // When me.IconCompatParcelizer() is false, the padding is cleared to zero on all four
        // sides.
        if (!me.IconCompatParcelizer()) {
            me.write(0, 0, 0, 0);
            return;
        }
        float maxRadius = write(me);
        float radius = MediaMetadataCompat(me);
        // Each padding is rounded up, so a computed 3.2 becomes 4. The horizontal value goes in
        // the first and third arguments and the vertical value in the second and fourth.
        int hPadding = (int) Math.ceil((double) RoundRectDrawableWithShadow.write(maxRadius, radius, me.read()));
        int vPadding = (int) Math.ceil((double) RoundRectDrawableWithShadow.read(maxRadius, radius, me.read()));
        me.write(hPadding, vPadding, hPadding, vPadding);
    }

    /**
     * Reapplies the stored value so that current flags on me are read again and the padding is
     * recomputed; MediaDescriptionCompat does the same.
     */
    @Override
    public void MediaBrowserCompat$ItemReceiver(CardViewDelegate me) {
        MediaBrowserCompat$CustomActionResultReceiver(me, write(me));
    }

    @Override
    public void MediaDescriptionCompat(CardViewDelegate me) {
        MediaBrowserCompat$CustomActionResultReceiver(me, write(me));
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(CardViewDelegate cardView, ColorStateList color) {
        RoundRectDrawable drawable = getCardBackground(cardView);
        drawable.IconCompatParcelizer(color);
        drawable.invalidateSelf();
    }

    @Override
    public ColorStateList IconCompatParcelizer(CardViewDelegate me) {
        return getCardBackground(me).read;
    }

    /**
     * The cast is unchecked, so a background that is not a RoundRectDrawable throws
     * ClassCastException here.
     */
    private RoundRectDrawable getCardBackground(CardViewDelegate cardView) {
        return (RoundRectDrawable) cardView.MediaBrowserCompat$CustomActionResultReceiver();
    }
}
