/*
 * Builds and updates a rounded-rectangle shadow background, a RenderHooks, for a card view (bo),
 * and keeps the card's minimum size and padding in line with it. read(...) creates the background,
 * attaches it to the card and then calls MediaBrowserCompat$SearchResultReceiver. That method
 * reads the padding back from the attached background and pushes the minimum width and height to
 * the card. The setters change the attached background in place, and those that affect shadow or
 * radius call the same refresh. The no-argument MediaBrowserCompat$CustomActionResultReceiver
 * installs a static hook that draws rounded rects from four quarter-arc wedges and three rects.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

class CardViewBaseDelegate implements bn {
   /**
    * Scratch square reused by the drawing hook for every corner; each draw overwrites it before
    * use.
    */
   final RectF rectF = new RectF();

   @Override
   public void read(bo cardView, Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
      RenderHooks background = this.createRenderHooks(context, color, radius, elevation, maxElevation);
      // The refresh must come after the background is attached, because getRenderHooks reads the
      // background back from the card view.
      background.backgroundColor = cardView.read();
      background.invalidateSelf();
      cardView.RemoteActionCompatParcelizer(background);
      this.MediaBrowserCompat$SearchResultReceiver(cardView);
   }

   @Override
   public void MediaBrowserCompat$CustomActionResultReceiver() {
      final CardViewBaseDelegate delegate = this;
      // The hook is a static field on RenderHooks, so installing it replaces the drawing for every
      // RenderHooks instance, and it captures this delegate only to reuse its rectF.
      RenderHooks.roundRectHook = new RenderHooks.RoundRectHook() {
         @Override
         public final void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
            float doubleRadius = cornerRadius * 2.0F;
            float innerWidth = bounds.width() - doubleRadius - 1.0F;
            float height = bounds.height();
            // When the radius is below one pixel, no arcs or strips are drawn and only the middle
            // rect is filled.
            if (cornerRadius >= 1.0F) {
               float roundedRadius = cornerRadius + 0.5F;
               delegate.rectF.set(-roundedRadius, -roundedRadius, roundedRadius, roundedRadius);
               int saveCount = canvas.save();
               // Example: bounds 0,0,100,50 and radius 10 give roundedRadius 10.5 and innerWidth
               // 79. The wedges are drawn at (10.5,10.5), (89.5,10.5), (89.5,39.5) and
               // (10.5,39.5), with each 90-degree rotation turning the next wedge to its corner.
               canvas.translate(bounds.left + roundedRadius, bounds.top + roundedRadius);
               canvas.drawArc(delegate.rectF, 180.0F, 90.0F, true, paint);
               canvas.translate(innerWidth, 0.0F);
               canvas.rotate(90.0F);
               canvas.drawArc(delegate.rectF, 180.0F, 90.0F, true, paint);
               canvas.translate(height - doubleRadius - 1.0F, 0.0F);
               canvas.rotate(90.0F);
               canvas.drawArc(delegate.rectF, 180.0F, 90.0F, true, paint);
               canvas.translate(innerWidth, 0.0F);
               canvas.rotate(90.0F);
               canvas.drawArc(delegate.rectF, 180.0F, 90.0F, true, paint);
               canvas.restoreToCount(saveCount);
               // The top and bottom strips reach one pixel into the arc areas on each side, so no
               // seam shows where they meet the wedges.
               canvas.drawRect(bounds.left + roundedRadius - 1.0F, bounds.top, bounds.right - roundedRadius + 1.0F, bounds.top + roundedRadius, paint);
               canvas.drawRect(bounds.left + roundedRadius - 1.0F, bounds.bottom - roundedRadius, bounds.right - roundedRadius + 1.0F, bounds.bottom, paint);
            }

            // The middle band spans the full width between the corner rows; with a radius below
            // one pixel it is the whole fill.
            canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right, bounds.bottom - cornerRadius, paint);
         }
      };
   }

   private RenderHooks createRenderHooks(Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
      return new RenderHooks(context.getResources(), color, radius, elevation, maxElevation);
   }

   @Override
   public ColorStateList IconCompatParcelizer(bo cardView) {
      return this.getRenderHooks(cardView).color;
   }

   @Override
   public float RemoteActionCompatParcelizer(bo cardView) {
      return this.getRenderHooks(cardView).elevation;
   }

   @Override
   public float write(bo cardView) {
      return this.getRenderHooks(cardView).shadowSize;
   }

   // Minimum height; vertical shadow is 1.5 times the horizontal one.
   @Override
   public float MediaBrowserCompat$CustomActionResultReceiver(bo cardView) {
      RenderHooks background = this.getRenderHooks(cardView);
      float shadowSize = background.shadowSize;
      // Example: shadowSize 4, radius 8 and insetPadding 2 give max(4, 8+2+3)*2 = 26, plus (6+2)*2
      // = 16, for a height of 42.
      return Math.max(shadowSize, background.radius + background.insetPadding + shadowSize * 1.5F / 2.0F) * 2.0F
            + (background.shadowSize * 1.5F + background.insetPadding) * 2.0F;
   }

   // Minimum width.
   @Override
   public float read(bo cardView) {
      RenderHooks background = this.getRenderHooks(cardView);
      float shadowSize = background.shadowSize;
      // With the same numbers (4, 8, 2), max(4, 8+2+2)*2 = 24 plus (4+2)*2 = 12 gives a width of
      // 36.
      return Math.max(shadowSize, background.radius + background.insetPadding + shadowSize / 2.0F) * 2.0F
            + (background.shadowSize + background.insetPadding) * 2.0F;
   }

   @Override
   public float MediaMetadataCompat(bo cardView) {
      return this.getRenderHooks(cardView).radius;
   }

   private RenderHooks getRenderHooks(bo cardView) {
      return (RenderHooks) cardView.MediaBrowserCompat$CustomActionResultReceiver();
   }

   @Override
   public void MediaBrowserCompat$ItemReceiver(bo cardView) {
   }

   @Override
   public void MediaBrowserCompat$CustomActionResultReceiver(bo cardView, ColorStateList color) {
      RenderHooks background = this.getRenderHooks(cardView);
      background.setColor(color);
      background.invalidateSelf();
   }

   @Override
   public void RemoteActionCompatParcelizer(bo cardView, float elevation) {
      RenderHooks background = this.getRenderHooks(cardView);
      // Only the elevation changes, and the current shadowSize is passed back as the maximum; no
      // padding refresh follows here.
      background.setShadowSize(elevation, background.shadowSize);
   }

   @Override
   public void MediaBrowserCompat$CustomActionResultReceiver(bo cardView, float maxElevation) {
      RenderHooks background = this.getRenderHooks(cardView);
      // The maximum shadow feeds the padding and the minimum size, so a refresh follows.
      background.setShadowSize(background.elevation, maxElevation);
      this.MediaBrowserCompat$SearchResultReceiver(cardView);
   }

   @Override
   public void IconCompatParcelizer(bo cardView, float radius) {
      RenderHooks background = this.getRenderHooks(cardView);
      if (radius >= 0.0F) {
         // The radius is rounded half-up to a whole pixel: 2.4 becomes 2 and 2.5 becomes 3. Only a
         // changed value marks the background dirty and redraws it, but the padding is refreshed
         // either way.
         float rounded = (int) (radius + 0.5F);
         if (background.radius != rounded) {
            background.radius = rounded;
            background.dirty = true;
            background.invalidateSelf();
         }

         this.MediaBrowserCompat$SearchResultReceiver(cardView);
      } else {
         StringBuilder message = new StringBuilder("Invalid radius ");
         message.append(radius);
         message.append(". Must be >= 0");
         // A negative radius throws before the background is touched.
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public void MediaDescriptionCompat(bo cardView) {
      RenderHooks background = this.getRenderHooks(cardView);
      // Copies the card's current background color from cardView.read() again, then redraws and
      // refreshes the padding.
      background.backgroundColor = cardView.read();
      background.invalidateSelf();
      this.MediaBrowserCompat$SearchResultReceiver(cardView);
   }

   @Override
   public void MediaBrowserCompat$SearchResultReceiver(bo cardView) {
      Rect padding = new Rect();
      this.getRenderHooks(cardView).getPadding(padding);
      // The float sizes are rounded up, so a width of 36.2 becomes a minimum of 37.
      cardView.MediaBrowserCompat$CustomActionResultReceiver((int) Math.ceil(this.read(cardView)), (int) Math.ceil(this.MediaBrowserCompat$CustomActionResultReceiver(cardView)));
      cardView.write(padding.left, padding.top, padding.right, padding.bottom);
   }
}
