/*
 * Draws a horizontal strip of browser tabs, one item view per BrowserTab, tracked in tabViews.
 * Each item fills a slanted trapezoid with a bitmap shader cut from a bar-wide background. The
 * shader is shifted by the item's x position in the window, so neighbouring tabs show consecutive
 * slices of one image. Taps on an item select its tab and taps on its close button close the tab,
 * both through the controller. The bar sets the new-tab button beside the tab container and
 * narrows itself unless expanded is set.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telteno.browser.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TabBar extends LinearLayout implements View.OnClickListener {
    final Activity activity;
    final BrowserController2 controller;
    final QuickControlsBar quickControls;
    final TabList tabList;

    // 顶部栏目的宽度
    int tabWidth;


    final Drawable activeBackground;
    final Drawable inactiveBackground;
    /**
     * Maps each tab to its item view so the item can be found by tab; every createTabView call
     * adds an entry here.
     */
    final Map<BrowserTab, TabItemView> tabViews;

    final TabContainer tabContainer;
    final ImageButton addButton;
    /**
     * Stays -1 until the first layout computes the space reserved for the add button.
     */
    private int addButtonOffset;

    final int tabPaddingLeft;
    private final int addButtonWidth;

    /**
     * Horizontal run of each tab's right slanted edge; it is also used as right padding so content
     * stays left of the slant.
     */
    final int tabSlant;


    /**
     * Cache key for the two shaders, shared by every item; the starting 0 makes the first draw
     * build them.
     */
    int shaderWidth = 0;
    int shaderHeight = 0;
    BitmapShader activeShader;
    BitmapShader inactiveShader;
    final Paint activePaint = new Paint();
    final Paint inactivePaint = new Paint();
    final Paint strokePaint = new Paint();
    final Matrix activeMatrix = new Matrix();
    final Matrix inactiveMatrix = new Matrix();

    /**
     * When true, measure keeps the full width and layout places only the container, not the add
     * button.
     */
    boolean expanded;

    // 顶部栏目项目类
    final class TabItemView extends LinearLayout implements View.OnClickListener {
        BrowserTab tab;
        private View content;
        private View closeContainer;
        private ImageView closeButton;
        private Path tabPath;
        private Path tabBorderPath;
        private int[] location;
        private boolean active;
        ImageView iconView;
        TextView titleView;
        private View badge;

        /**
         * Inflates the item layout into itself and shows the title, falling back to the URL when
         * the title is null. The favicon is set only when the tab has a favicon URL.
         * tabPaddingLeft and tabSlant must already be assigned when this runs.
         */
        public TabItemView(Context context, BrowserTab browserTab) {
            super(context);
            setWillNotDraw(false);
            tabPath = new Path();
            tabBorderPath = new Path();
            location = new int[2];
            tab = browserTab;
            setGravity(Gravity.CENTER_VERTICAL);
            setOrientation(LinearLayout.HORIZONTAL);
            setPadding(tabPaddingLeft, 0, tabSlant, 0);
            content = LayoutInflater.from(getContext()).inflate(R.layout.tab_item2, this, true);
            titleView = (TextView) content.findViewById(com.google.android.material.R.id.title);
            iconView = (ImageView) content.findViewById(R.id.url_bar_icon);
            content.findViewById(R.id.private_browsing);
            closeButton = (ImageView) content.findViewById(R.id.title_strip_close);
            closeButton.setOnClickListener(this);
            closeContainer = content.findViewById(R.id.title_strip_close_container);
            badge = content.findViewById(R.id.tab_content_id);

            active = false;
            String title = browserTab.getTitle();
            if (title == null) {
                title = browserTab.getUrl();
            }
            titleView.setText(title);
            if (browserTab.getFaviconUrl() != null) {
                Drawable drawable = quickControls.getFavicon(browserTab.getFaviconUrl());
                iconView.setImageDrawable(drawable);
            }
            updateCloseVisibility();
        }

        /**
         * The close container is shown only for closable tabs; the badge is always hidden.
         */
        final void updateCloseVisibility() {
            closeContainer.setVisibility(tab.isClosable() ? View.VISIBLE : View.GONE);
            badge.setVisibility(View.GONE);
        }

        /**
         * Builds the tab outline from the new size. With width 200, tabSlant 20 and height 48, the
         * fill path runs (0,48), (0,0), (180,0), (200,48) and closes. The border path stays open,
         * so the bottom edge gets no stroke.
         */
        protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            Path path = tabPath;
            int width = right - left;
            path.reset();
            float f = bottom - top;
            path.moveTo(0.0f, f);
            path.lineTo(0.0f, 0.0f);
            path.lineTo((float) (width - tabSlant), 0.0f);
            float f2 = (float) width;
            path.lineTo(f2, f);
            path.close();
            Path path2 = tabBorderPath;
            path2.reset();
            path2.moveTo(0.0f, f);
            path2.lineTo(0.0f, 0.0f);
            path2.lineTo((float) (width - tabSlant), 0.0f);
            path2.lineTo(f2, f);
        }

        /**
         * Rebuilds both shader bitmaps only when the bar width or this item's height changes, and
         * skips building while either is zero. It paints the background before super draws the
         * children, so the icon and title sit on top.
         */
        protected final void dispatchDraw(Canvas canvas) {
            if (shaderWidth != quickControls.getBarWidth()
                    || shaderHeight != getHeight()) {
                shaderWidth = quickControls.getBarWidth();
                shaderHeight = getHeight();
                if (shaderWidth > 0 && shaderHeight > 0) {
                    int width = shaderWidth;
                    int height = shaderHeight;

                    Bitmap activeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas activeCanvas = new Canvas(activeBitmap);
                    activeBackground.setBounds(0, 0, width, height);
                    activeBackground.draw(activeCanvas);
                    // Detaches the canvas so the finished bitmap is owned only by the shader.
                    activeCanvas.setBitmap(null);

                    Bitmap inactiveBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas inactiveCanvas = new Canvas(inactiveBitmap);
                    inactiveBackground.setBounds(0, 0, width, height);
                    inactiveBackground.draw(inactiveCanvas);
                    inactiveCanvas.setBitmap(null);

                    // CLAMP repeats the edge pixels wherever a tab reaches past the bitmap.
                    activeShader = new BitmapShader(activeBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    activePaint.setShader(activeShader);

                    inactiveShader = new BitmapShader(inactiveBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    inactivePaint.setShader(inactiveShader);
                }
            }

            if (activeShader != null && inactiveShader != null) {
                int save = canvas.save();

                // The window x position feeds the shader translation below. A tab at x=300 samples
                // the background from column 300, so all tabs read one continuous image.
                getLocationInWindow(location);

                Paint paint;
                Shader shader;
                Matrix matrix;
                Path path;

                paint = active ? activePaint : inactivePaint;
                path = tabPath;
                int locationX = location[0];

                matrix = active ? activeMatrix : inactiveMatrix;
                matrix.setTranslate(-locationX, 0);

                shader = active ? activeShader : inactiveShader;
                shader.setLocalMatrix(matrix);

                canvas.drawPath(path, paint);
                // Focus gets a stroke on top of the fill; only inactive tabs are focusable.
                if (isFocused()) {
                    canvas.drawPath(tabBorderPath, strokePaint);
                }

                canvas.restoreToCount(save);
            }

            super.dispatchDraw(canvas);
        }

        // 接口实现
        public final void onClick(View view) {
            boolean flag = true;
            // Only the close button is handled here. If this item's tab is the selected one, the
            // current tab is closed; otherwise this tab is closed by reference. An out-of-range
            // selected index counts as not selected.
            if (view == closeButton) {
                int selectedIndex = tabList.selectedIndex;
                BrowserTab selectedTab = selectedIndex >= 0 && selectedIndex < tabList.tabs.size()
                        ? tabList.tabs.get(selectedIndex) : null;
                if (selectedTab != tab) {
                    flag = false;
                }
                if (flag) {
                    controller.closeCurrentTab();
                    return;
                }
                controller.closeTab(tab);
            }
        }

        /**
         * Active items show the close button, hide the icon and use the selected text style.
         * Inactive items do the opposite and get a fading edge. The width is reset to tabWidth,
         * which needs layout params, so the item must already be in a parent.
         */
        @Override
        public final void setActivated(boolean activated) {
            active = activated;
            closeButton.setVisibility(activated ? View.VISIBLE : View.GONE);
            iconView.setVisibility(active ? View.GONE : View.VISIBLE);
            titleView.setTextAppearance(activity, active ? R.style.TabSelectedText : R.style.TabDefaultText);
            setHorizontalFadingEdgeEnabled(!active);
            super.setActivated(activated);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getLayoutParams();
            params.width = tabWidth;
            params.height = LayoutParams.MATCH_PARENT;
            this.setLayoutParams(params);
            setFocusable(!activated);
            postInvalidate();
        }

    }

    /**
     * tabPaddingLeft and tabSlant are set before setTabs because each new item reads them for its
     * padding. The paints are set up afterwards, which works since nothing is drawn during
     * construction.
     */
    public TabBar(Activity activity, BrowserController2 browserController, QuickControlsBar quickControls) {
        super(activity);
        this.activity = activity;
        this.controller = browserController;
        tabList = browserController.getTabList();
        this.quickControls = quickControls;
        Resources resources = activity.getResources();
        tabWidth = (int) resources.getDimension(R.dimen.toolbar_horizontal_tab_width);
        activeBackground = resources.getDrawable(R.drawable.widget_background_toolbar_selected_horizontal_tab);
        inactiveBackground = resources.getDrawable(R.drawable.widget_background_toolbar_not_selected_horizontal_tab);
        tabViews = new HashMap<>();
        LayoutInflater.from(activity).inflate(R.layout.tab_bar2, this);
        setPadding(0, (int) resources.getDimension(R.dimen.toolbar_padding_top), 0, 0);
        tabContainer = (TabContainer) findViewById(R.id.title_strip_container);
        addButton = (ImageButton) findViewById(R.id.button_new_tab);
        addButton.setOnClickListener(this);

        tabPaddingLeft = (int) resources.getDimension(R.dimen.toolbar_horizontal_tab_padding_left);
        tabSlant = (int) resources.getDimension(R.dimen.toolbar_horizontal_tab_slant);
        List<BrowserTab> tabs = browserController.getTabs();
        setTabs(tabs);

        // -1 marks that no layout has run yet.
        addButtonOffset = -1;
        addButtonWidth = (int) resources.getDimension(R.dimen.toolbar_horizontal_button_new_tab_padding_left);

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setAntiAlias(true);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(resources.getDimension(R.dimen.toolbar_horizontal_tab_stroke_width));
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0xff99cc00);
    }


    /**
     * Rereads the tab width for the new configuration and applies it to each item. The cast
     * expects every child of the strip to be a TabItemView.
     */
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        tabWidth = (int) activity.getResources().getDimension(R.dimen.toolbar_horizontal_tab_width);
        int childCount = tabContainer.tabStrip.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TabItemView child = (TabItemView) tabContainer.tabStrip.getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            layoutParams.width = tabWidth;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            child.setLayoutParams(layoutParams);
        }
        tabContainer.updateNewTabButton(tabContainer.getNewTabButton());
    }

    /**
     * Drops every existing item and map entry, then builds one inactive item per tab in list
     * order. The container then applies the list's selected index.
     */
    final void setTabs(List<BrowserTab> tabs) {
        tabContainer.tabStrip.removeAllViews();
        tabViews.clear();

        // Add all new tabs
        for (BrowserTab tab : tabs) {
            TabItemView tabItemView = createTabView(tab);
            tabContainer.tabStrip.addView(tabItemView);
            // Called after addView because setActivated needs the layout params that adding gives.
            tabItemView.setActivated(false);
        }

        // Update selected state
        int selectedIndex = tabList.selectedIndex;
        tabContainer.setSelectedIndex(selectedIndex);
    }

    /**
     * Unless expanded, the bar reports itself narrower by addButtonWidth; with a 1080 px measure
     * and a 48 px addButtonWidth it reports 1032.
     */
    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final int w = expanded ? width : width - addButtonWidth;
        setMeasuredDimension(w, height);
    }

    /**
     * The container starts at the left padding. When not expanded, it is shrunk so the add
     * button's extra width fits. With width 1000, container 990, button 96 and addButtonWidth 48,
     * the offset is 48. Since 10 < 48, the container becomes 952 and the button spans
     * containerRight-48 to containerRight.
     */
    @Override
    protected final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

        // Layout tab container
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        final TabContainer container = tabContainer;
        int containerWidth = container.getMeasuredWidth();
        final int width = r - l - paddingLeft;

        if (expanded) {
            addButtonOffset = 0;
        } else {
            addButtonOffset = addButton.getMeasuredWidth() - addButtonWidth;
            // Leave room for the new tab button
            if (width - containerWidth < addButtonOffset) {
                containerWidth = width - addButtonOffset;
            }
        }

        final int containerRight = paddingLeft + containerWidth;
        final int bottom = b - t;
        container.layout(paddingLeft, paddingTop, containerRight, bottom);

        if (!expanded) {
            View addButton = this.addButton;
            int addButtonWidth = this.addButtonWidth;
            addButton.layout(containerRight - addButtonWidth, paddingTop, containerRight + addButtonOffset - addButtonWidth, bottom);
        }
    }

    // 接口实现
    public final void onClick(View view) {
        // Handles three sources: the add button opens a new tab, the container's new-tab button
        // toggles the quick controls, and an item selects its tab.
        if (addButton == view) {
            // New tab button
            controller.newTab();
            return;
        }

        if (tabContainer.getNewTabButton() == view) {
            if (expanded) {
                // In both branches, expanded quick controls with an unpinned selected tab are
                // collapsed and hidden. Otherwise, after prepareToggle, they are set not expanded
                // when the bar is expanded, or toggled when it is not.
                if (quickControls.isExpanded() && !this.isSelectedTabPinned()) {
                    quickControls.collapse();
                    quickControls.hideBar();
                } else {
                    quickControls.overlay.prepareToggle();
                    this.quickControls.setExpanded(false, false);
                }
            } else {
                if (quickControls.isExpanded() && !this.isSelectedTabPinned()) {
                    quickControls.collapse();
                    quickControls.hideBar();
                } else {
                    quickControls.overlay.prepareToggle();
                    quickControls.toggle();
                }
            }
            return;
        }

        if (view instanceof TabItemView) {
            TabItemView tabView = (TabItemView) view;
            // 点击在tab上时
            final BrowserTab tab = tabView.tab;
            final int index = tabContainer.tabStrip.indexOfChild(tabView);

            // An item no longer in the strip gives -1 and is ignored, so a tap on a removed item
            // selects nothing.
            if (index >= 0) {
                tabContainer.setSelectedIndex(index);
                controller.selectTab(tab);
            }
        }
    }

    /**
     * Registers the item and routes taps on its body to this bar; the caller must add it to the
     * strip.
     */
    final TabItemView createTabView(BrowserTab browserTab) {
        TabItemView tabItemView = new TabItemView(activity, browserTab);
        tabViews.put(browserTab, tabItemView);
        tabItemView.setOnClickListener(this);
        return tabItemView;
    }

    /**
     * Returns false when the selected index is out of range or no tab is found.
     */
    private boolean isSelectedTabPinned() {
        BrowserTab tab = null;
        int selectedIndex = tabList.selectedIndex;
        if (selectedIndex >= 0 && selectedIndex < tabList.tabs.size()) {
            tab = tabList.tabs.get(selectedIndex);
        }
        if (tab != null) {
            return tab.pinned;
        }
        return false;
    }

}
