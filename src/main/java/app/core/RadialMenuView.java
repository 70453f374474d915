/*
 * A pie-style menu that fans out from the left or right edge of the view. A down touch within midX
 * of either side edge anchors the center on that edge and opens the menu. Move touches are turned
 * into polar coordinates and matched against ring slices, and lifting the finger clicks the view
 * of the selected item. Items added with addItem sit in numbered rings; layoutItems gives each one
 * an angle range and radii and places its view, and onDraw paints one rotated slice per item.
 * Selecting an item with children swaps in its children through two short angle animations, and
 * moving back into the inner circle swaps them out; the fields animating, selectedItem,
 * expandedItem, visibleItems and overlay carry this state between touches, animator callbacks and
 * drawing.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.RadialMenu.MenuItem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements AnimatorUpdateListener only for the opening animation started in setOpen; the expand
 * and collapse animations use their own anonymous listeners.
 */
public final class RadialMenuView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
	/**
	 * allItems holds every added item in insertion order. visibleItems is either that same list
	 * or, while an item is expanded, a new list of the same size that keeps the expanded item at
	 * its index and fills the other positions from its children in order.
	 */
	private List<MenuItem2> allItems, visibleItems;
	private Controller controller;//控制器
	/**
	 * Set on each opening down touch to x = 0 or x = view width, with the touch y, so the rings
	 * always grow out of a side edge.
	 */
	private Point center;
	/**
	 * Overlay of the selected item, if it has one and it is enabled; it is drawn last and gets
	 * touches before the slices do.
	 */
	private OverlayLayer overlay = null;
	private boolean open;
	/**
	 * Highest ring number passed to addItem; layoutItems lays out rings 1 through maxSlot.
	 */
	private int maxSlot;
	private boolean useBackground;
	private MenuItem2 expandedItem;
	private MenuItem2 selectedItem;
	private int ringWidth;
	private int innerRadius;
	private int[] itemCounts;
	/**
	 * True while an expand or collapse animation runs; move events are then ignored and up or
	 * cancel events leave the selection alone.
	 */
	private boolean animating;
	private int padding;
	private Drawable centerIcon;
	private Path slicePath;
	/**
	 * One slice path per ring, indexed by slot. Each is built pointing straight up and rotated
	 * into place for each item, so all slices in a ring share one path.
	 */
	private Path[] slicePaths = new Path[5];
	private Paint normalPaint;
	private Paint strokePaint;
	private Paint selectedPaint;
	/**
	 * Width of the edge band that opens the menu, and also the side test: center.x < midX means
	 * the left edge, where drawing is mirrored horizontally.
	 */
	private int midX;

	public RadialMenuView(Context context) {
		super(context);
		init(context);
	}

	public RadialMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RadialMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		allItems = new ArrayList();
		maxSlot = 0;
		itemCounts = new int[5];
		Resources resources = context.getResources();
		innerRadius = (int) resources.getDimension(R.dimen.radial_menu_inner_radius);
		ringWidth = (int) resources.getDimension(R.dimen.radial_menu_ring_width);
		midX = (int) resources.getDimension(R.dimen.radial_menu_midx);
		padding = (int) resources.getDimension(R.dimen.radial_menu_slice_padding);
		open = false;
		// FrameLayout skips onDraw unless this flag is cleared, and the whole menu is painted in
		// onDraw.
		setWillNotDraw(false);
		setDrawingCacheEnabled(false);
		center = new Point(0, 0);
		centerIcon = resources.getDrawable(R.drawable.ic_radial_menu_center);
		normalPaint = new Paint();
		normalPaint.setColor(-534079812);
		normalPaint.setAntiAlias(true);
		selectedPaint = new Paint();
		selectedPaint.setColor(-520124416);
		selectedPaint.setAntiAlias(true);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(-266708109);
	}

	public final void setController(Controller controller) {
		this.controller = controller;
	}

	public final void setUseBackground(boolean useBackground) {
		this.useBackground = useBackground;
	}

	/**
	 * item.slot must be 0 to 4, since itemCounts and slicePaths have five entries. Only the count
	 * per ring is kept here; angles and positions are worked out when the menu opens.
	 */
	public final void addItem(MenuItem2 item) {
		allItems.add(item);
		int slot = item.slot;
		maxSlot = Math.max(maxSlot, slot);
		itemCounts[slot]++;
	}

	/**
	 * Opening resets selection, expansion and overlay, restores the full item list, lays out
	 * against the new center and starts a 160 ms animation whose updates go to onAnimationUpdate
	 * below. Closing only clears the flag, so the next onDraw paints nothing.
	 */
	private void setOpen(boolean open) {
		this.open = open;
		if(open) {
			animating = false;
			expandedItem = selectedItem = null;
			overlay = null;
			// controller is used here with no null check, so setController must be called before
			// the first open.
			controller.onPrepare();
			visibleItems = allItems;
			for(MenuItem2 item : visibleItems) {
				item.selected = false;
				View view = item.view;
				if(view != null) {
					view.setSelected(false);
				}
			}
			Controller contr = controller;
			if(contr != null) {
				contr.isReady();
			}
			layoutItems();
			ValueAnimator result = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
			result.addUpdateListener(this);
			result.setDuration(160);
			result.start();
		}
		invalidate();
	}

	/**
	 * Each ring is inset by 2 px on both sides, which leaves a 4 px gap between rings. With
	 * innerRadius 100 and ringWidth 60, ring 1 spans 102 to 158 and ring 2 spans 162 to 218.
	 */
	private void layoutItems() {
		int ro = innerRadius + ringWidth - 2;
		int ri = innerRadius + 2;
		int slot = 0;
		while(slot < maxSlot) {
			++slot;
			//每圈的扇形共占 7π/8，从 π/16 开始
			float radian = 2.7488935f / ((float) itemCounts[slot]);
			// With 4 items in a ring, each slice gets 2.7488935 / 4 ≈ 0.687 rad, so the first
			// item's center angle is 0.196 + 0.344 ≈ 0.540 rad from straight up.
			float halfRadian = radian / 2.0f;
			float eachStart = 0.19634955f + halfRadian;
			// Path angles are in canvas degrees, where 270 points straight up. The arc runs from
			// 269 down to 270 − sweep + 1, so a degree is trimmed from each side; for 0.687 rad
			// (39.4°) it runs from 269 to 231.6.
			float start = (float) (270.0d - radian * 180.0d / 3.141592653589793d) + 1.0f;
			float radianStart = 269.0f;
			// The path depends on center, so layout must run after center is set on each open.
			slicePath = slicePaths[slot] = buildSlicePath(radianStart, start, ro, ri, center);
			for(MenuItem2 item : visibleItems) {
				if(item.slot == slot) {
					View view = item.view;
					if(view != null) {
						view.measure(getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0, view.getLayoutParams().width),
							getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0, view.getLayoutParams().height));
						int width = view.getMeasuredWidth();
						int height = view.getMeasuredHeight();
						// Minus binds tighter than the shift, so dist is (ro − ri) × 2. dist2
						// places the label two thirds of the way across the ring; for 102 to 158
						// that gives 112 / 3 + 102 = 139.
						int dist = ro - ri << 1;
						int dist2 = (dist / 3) + ri;
						// Angles are measured from straight up, so sine gives the horizontal
						// offset and cosine the vertical one.
						int offsetX = (int) ((double) dist2 * Math.sin((double) eachStart));
						int offsetY = (int) ((double) dist2 * Math.cos((double) eachStart));
						
						int iX = center.x;
						int iY = center.y;
						int realY = iY - offsetY - height / 2;
						int realX;
						
						// On the right edge the horizontal offset is subtracted, so the ring opens
						// toward the inside of the view.
						if(iX < midX) {
							realX = iX + offsetX - (width / 2);
						}else {
							realX = iX - offsetX - (width / 2);
						}
						view.layout(realX, realY, realX + width, realY + height);
					}
					// Stored in radians from straight up, the same frame findItemAt uses.
					// eachStart advances only for items of this ring, so the order in visibleItems
					// sets the order around the ring.
					item.startAngle = eachStart - halfRadian;
					item.sweepAngle = radian;
					item.innerRadius = ri;
					item.outerRadius = ro;
					eachStart += radian;
				}
			}
			// Both radii move out by one ring width for the next slot.
			ri += ringWidth;
			ro += ringWidth;
		}
	}//end layoutItems

	@Override
	protected final void onDraw(Canvas canvas) {
		if(open) {
			int saveCount;
			if(useBackground) {
				int w = centerIcon.getIntrinsicWidth();
				int h = centerIcon.getIntrinsicHeight();
				int l = center.x - w;
				int t = center.y - h / 2;
				int r = l + w;
				int b = t + h;
				Drawable drawable = centerIcon;
				drawable.setBounds(l, t, r, b);
				saveCount = canvas.save();
				if(center.x < midX) {
					canvas.scale(-1.0f, 1.0f);
				}
				centerIcon.draw(canvas);
				canvas.restoreToCount(saveCount);
			}
			// The expanded item, or else the selected item, is drawn after all others so its slice
			// and label lie on top.
			MenuItem2 selectedItem2 = expandedItem;
			MenuItem2 item = selectedItem2 != null ? selectedItem2 : selectedItem;
			Iterator<MenuItem2> it = visibleItems.iterator();
			while(it.hasNext()) {
				MenuItem2 menuitem = it.next();
				if(menuitem != item) {
					drawItem(canvas, menuitem);
				}
			}
			if(item != null) {
				drawItem(canvas, item);
			}
			OverlayLayer overlayLayer = overlay;
			if(overlayLayer != null) {
				// Drawn after every slice so it covers them.
				overlayLayer.draw(canvas);
			}
		}
	}

	private void drawItem(Canvas canvas, MenuItem2 item) {
		View title = item.view;
		if(title != null) {
			// Items not in allItems, which are children of an expanded item, use strokePaint when
			// not selected, so a submenu looks different from the top level.
			Paint fillPaint = item.selected	? selectedPaint : normalPaint;
			if(!allItems.contains(item)) {
				fillPaint = item.selected ? selectedPaint : strokePaint;
			}
			int saveCount = canvas.save();
			if(center.x < midX) {
				canvas.scale(-1.0f, 1.0f);
			}
			// Net rotation is minus the item angle in degrees. The slice path of the item's ring is
			// rotated into place for every slice.
			canvas.rotate((float) (270.0d
				- ((double) (item.startAngle + item.angleOffset)) * 180.0d / 3.141592653589793d) - 270.0f,
		(float) this.center.x, (float) this.center.y);
			// Falls back to the last built path if this ring has none.
			canvas.drawPath(this.slicePaths[item.slot] != null ? this.slicePaths[item.slot] : this.slicePath, fillPaint);
			canvas.restoreToCount(saveCount);
			View title2 = item.view;
			int saveCount2 = canvas.save();
			// Draws the item's view at the position layoutItems gave it by moving the canvas
			// there.
			canvas.translate(title2.getX(), title2.getY());
			title2.draw(canvas);
			canvas.restoreToCount(saveCount2);
		}
	}

	/**
	 * Traces the outer arc from radianstart to start, beginning a new contour, then the inner arc
	 * back the other way; close joins the ends into a ring sector. Angles are in degrees, with
	 * positive sweep going clockwise.
	 */
	private static Path buildSlicePath(float radianstart, float start, int ro, int ri, Point center) {
		RectF out = new RectF((float) (center.x - ro), (float) (center.y - ro), (float) (center.x + ro),
			(float) (center.y + ro));
		RectF in = new RectF((float) (center.x - ri), (float) (center.y - ri), (float) (center.x + ri),
			(float) (center.y + ri));
		Path slicePath = new Path();
		slicePath.arcTo(out, radianstart, start - radianstart, true);
		slicePath.arcTo(in, start, radianstart - start);
		slicePath.close();
		return slicePath;
	}

	//滑动处理 
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		int action = event.getActionMasked();
		// Only a down touch inside the left or right band opens the menu; a down anywhere else
		// falls through to return false, so the touch is not taken.
		if (action == MotionEvent.ACTION_DOWN) {
			if (x > (float) (getWidth() - midX) ||  x < (float) midX) {
				int y2 = (int) y;
				if ((int) x < midX) {
					center.x = 0;
				} else {
					center.x = getWidth();
				}
				center.y = y2;
				setOpen(true);
				return true;
			}
		} else if (MotionEvent.ACTION_UP == action) {
			if (open) {
				OverlayLayer layer = overlay;
				// The overlay sees the lift first; if it handles it, no item is clicked.
				boolean layerHandledEvent = layer != null ? layer.onTouch(event) : false;

				// Kept before clearSelection clears the field, so the click below still knows
				// which item was under the finger.
				MenuItem2 realPressedItem = selectedItem;

				if (!animating) {
					clearSelection();
				}

				setOpen(false);

				if (!layerHandledEvent && realPressedItem != null) {
					// The item is clicked when no animation is running, or when it is the item
					// being expanded.
					boolean realClicking = realPressedItem == expandedItem || !animating;
					View actualView = realPressedItem.view;
					if (actualView != null && realClicking) {
						actualView.performClick();
					}
				}

				return true;
			}
		} else {
			if (MotionEvent.ACTION_CANCEL == action) {
				if (open) {
					setOpen(false);
				} 
				if(!animating) {
					clearSelection();
					invalidate();
				}
				return false;
			} else if (MotionEvent.ACTION_MOVE == action) {
				if (animating) {
					return false;
				} else {

					PointF touchPointPolar = new PointF();
					// touchPointPolar holds the angle in radians from straight up in x and the
					// distance in y. The default of π/2 is kept when the touch is level with the
					// center (dY is 0).
					touchPointPolar.x = 3.1415927f / 2.0f;

					//计算距离和角度 
					float dX = center.x - x;
					if (center.x < midX) {
						// Mirrored on the left edge so angles mean the same on both sides.
						// Example: center (0, 500) and touch (100, 400) give dX 100 and dY 100, so
						// the distance is 141.4 and the angle is asin(100 / 141.4) = π/4.
						dX = -dX;
					}
					float dY = center.y - y;
					touchPointPolar.y = ((float) Math.sqrt((double) ((dX * dX) + (dY * dY))));
					if (dY > 0) {
						touchPointPolar.x = ((float) Math.asin(((double) (dX / touchPointPolar.y))));
					} else if (dY < 0) {
						// Below the center the angle is π − asin, so it keeps growing from π/2
						// toward π.
						touchPointPolar.x = ((float) (3.141592653589793d - Math.asin(((double) (dX / touchPointPolar.y)))));
					}
					int innerRimThickness = innerRadius;
					int lastLevel = maxSlot;
					int levelWidth = ringWidth;
	
					OverlayLayer currentOverlay = overlay;
					boolean shouldInvalidate = currentOverlay != null ? currentOverlay.onTouch(event) : false;

					if (shouldInvalidate) {
						invalidate();
						return false;

					} else {

						// Moving back into the inner circle collapses an expanded item: slices
						// fold onto it, the full list returns, then they fan back out.
						if (touchPointPolar.y < ((float) innerRimThickness)) {
							//内圈 

							if (expandedItem != null) {
								animating = true;
								MenuItem2 selectedItem2 = selectedItem;
								if (selectedItem2 != null) {
									selectedItem2.selected = false;
									View view = selectedItem.view;
									if(view != null) {
										view.setSelected(false);
									}
								}
								animateTo(expandedItem, new AnimatorListenerAdapter() {

										@Override
										public final void onAnimationEnd(Animator animation) {

											Iterator<MenuItem2> previousItems = visibleItems.iterator();
											while (previousItems.hasNext()) {
												previousItems.next().angleOffset = 0.0f;
											}

											visibleItems = allItems;
											overlay = null;
											animateBack(expandedItem, new AnimatorListenerAdapter() {
												@Override
												public final void onAnimationEnd(Animator animation) {
													Iterator<MenuItem2> currentItems = visibleItems.iterator();
													while(currentItems.hasNext()) {
														currentItems.next().angleOffset = 0.0f;
													}
													animating = false;
													expandedItem = selectedItem = null;
												}
											});
										}
									});

							} else if(!animating) {
								clearSelection();
								invalidate();
							}
							return false;

						} else if (touchPointPolar.y > ((float) (innerRimThickness+ (lastLevel * levelWidth) + 50) )) {
							//圈外 
							clearSelection();
							setOpen(false);
							event.setAction(MotionEvent.ACTION_DOWN);
							if (getParent() != null) {
								ViewGroup parentView = (ViewGroup) getParent();
								if (parentView != null) {
									parentView.dispatchTouchEvent(event);
								}
							}

							return false;
						}

						MenuItem2 realItem = findItemAt(touchPointPolar);
						if (realItem != null) {
							MenuItem2 formerlySelected = selectedItem;
							if (realItem != formerlySelected) {
								if (formerlySelected != null) {
									formerlySelected.selected = false;
									View titleView = selectedItem.view;
									if (titleView != null) {
										titleView.setSelected(false);
									}
								}
								// Sound effect 0 is the standard click.
								playSoundEffect(0);
								realItem.selected = true;
								View titleView2 = realItem.view;
								if (titleView2 != null) {
									titleView2.setSelected(true);
								}
								overlay = null;
								selectedItem = realItem;
								// Expanding fills every other position from temp.children, so
								// children must have at least allItems.size() − 1 entries.
								if (realItem != expandedItem && realItem.children != null) {
									final MenuItem2 temp = selectedItem;
									animating = true;
									animateTo(temp, new AnimatorListenerAdapter() {
											@Override
											public final void onAnimationEnd(Animator animation) {

												Iterator<MenuItem2> previousItems = visibleItems.iterator();
												while (previousItems.hasNext()) {
													previousItems.next().angleOffset = 0.0f;
												}

												visibleItems = new ArrayList(allItems.size());

												int j = 0;
												for (int i = 0; i < allItems.size(); i++) {
													if (allItems.get(i) == temp) {
														visibleItems.add(temp);
													} else {
														visibleItems.add(temp.children.get(j));
														j++;
													}
												}
												layoutItems();
												animateBack(temp,new AnimatorListenerAdapter() {
													@Override
													public final void onAnimationEnd(Animator animation) {
														Iterator<MenuItem2> previousItems = visibleItems.iterator();
														while (previousItems.hasNext()) {
															previousItems.next().angleOffset = 0.0f;
														}
														animating = false;

													}
												});

											}
										});

									// Set at once, before the fold animation ends, so a later
									// inner-circle move can collapse it.
									expandedItem = realItem;
								}

								if (realItem != null && realItem.overlay != null && realItem.view != null) {
									// The overlay is anchored at the label's top-left, or its
									// top-right on the left edge. It is also given the item's
									// middle angle in radians and the view height.
									int anchorX = realItem.view.getLeft();
									if(center.x < midX) {
										anchorX += realItem.view.getWidth();
									}
									int anchorY = realItem.view.getTop();
									OverlayLayer susLayer = (realItem == null || !realItem.overlayEnabled) ? null : realItem.overlay;
									overlay = susLayer;
									float itemArc = realItem.startAngle + realItem.angleOffset + realItem.sweepAngle / 2.0f;
									if (susLayer != null) {
										susLayer.showAt(anchorX, anchorY, center.x < midX, itemArc, this.getHeight());
									}
								}
								invalidate();
							}
						}
						return false;
					}
				}

			}
		}
		return false;
	}

	/**
	 * Over 80 ms, every other visible item's offset goes from 0 to (target − own start), so at the
	 * end all slices sit on the target's angle. For a target at 0.54 and an item starting at 1.23,
	 * the offset goes from 0 to −0.69.
	 */
	private void animateTo(final MenuItem2 targetItem, Animator.AnimatorListener listener) {
		if (visibleItems != null && targetItem != null) {
			final float targetAngle = targetItem.startAngle + targetItem.angleOffset;
			ValueAnimator anim = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public final void onAnimationUpdate(ValueAnimator animation) {
						for (MenuItem2 item : visibleItems) {
							if (item != targetItem) {
								item.angleOffset = (animation.getAnimatedFraction() * (targetAngle - item.startAngle));
							}
						}
						invalidate();
					}
				});
			anim.setDuration(80);
			anim.addListener(listener);
			anim.start();
		}
	}

	/**
	 * The reverse of animateTo: offsets shrink from (target − start) to 0. targetAngle is read
	 * when this is called, after any new layout.
	 */
	private void animateBack(final MenuItem2 targetItem, Animator.AnimatorListener listener) {
		if (visibleItems != null && targetItem != null) {
			final float targetAngle = targetItem.startAngle + targetItem.angleOffset;
			ValueAnimator anim = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public final void onAnimationUpdate(ValueAnimator animation) {
						for (MenuItem2 item : visibleItems) {
							if (item != targetItem) {
								item.angleOffset = ((1.0f - animation.getAnimatedFraction()) * (targetAngle - item.startAngle));
							}
						}
						invalidate();
					}
				});
			anim.setDuration(80);
			anim.addListener(listener);
			anim.start();
		}
	}

	/**
	 * Also ends any expansion and restores the full list, but does not redraw.
	 */
	private void clearSelection() {
		MenuItem2 selectedItem2 = selectedItem;
		if(selectedItem2 != null) {
			selectedItem2.selected = false;
			View titleView = selectedItem.view;
			if(titleView != null) {
				titleView.setSelected(false);
			}
		}
		if(expandedItem != null) {
			expandedItem = null;
			visibleItems = allItems;
		}
		selectedItem = null;
		overlay = null;
	}

	/**
	 * The radius band is shifted inward by padding: ring 102 to 158 with padding 4 matches
	 * distances between 98 and 154. Angle bounds are strict, and the first match in list order
	 * wins.
	 */
	private MenuItem2 findItemAt(PointF touch) {
		for(MenuItem2 item : visibleItems) {
			if(item.innerRadius - ((float) padding) < touch.y
						&& item.outerRadius + (-((float) padding)) > touch.y
						&& item.startAngle + item.angleOffset < touch.x
						&& item.startAngle + item.angleOffset + item.sweepAngle > touch.x) {
				return item;
			}
		}
		return null;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		for(MenuItem2 item : visibleItems) {
			item.angleOffset = (1.0f - animation.getAnimatedFraction()) * -item.startAngle;
		}
		invalidate();
	}

	/**
	 * onPrepare runs on every open before the item list is reset; isReady runs just after and its
	 * result is not used.
	 */
	public interface Controller {
		void onPrepare();
		boolean isReady();
	}

	/**
	 * As called here, showAt gets the anchor x and y, whether the menu is on the left edge, the
	 * item's middle angle in radians and the view height. onTouch returning true means the overlay
	 * used the event.
	 */
	public interface OverlayLayer {
		void showAt(int i, int i2, boolean z, float f, int i3);

		void draw(Canvas canvas);

		boolean onTouch(MotionEvent motionEvent);

		public interface OverlayCallback {
			void onDone();
		}
	}
}
