/*
 * A ConstraintLayout helper that, before each layout pass, copies its own visibility and elevation
 * to every view it references, then gives its own widget a zero size after layout. The referenced
 * ids and their count come from the inherited mIds and mCount fields. Because visibility is copied
 * each pre-layout pass, changing the helper's visibility changes the whole group.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Helper that passes its own visibility and elevation on to the views it references.
 */
public class ConstraintHelperView extends ConstraintHelper {
    public ConstraintHelperView(Context context) {
        super(context);
    }

    public ConstraintHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(AttributeSet attrs) {
        // Adds no setup of its own beyond the base class.
        super.init(attrs);
    }

    /**
     * Copies this helper's visibility and elevation to each referenced view.
     */
    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        int visibility = getVisibility();
        float elevation = 0;
        // Elevation exists only from API 21, so on older devices it stays 0 and is never copied.
        if (Build.VERSION.SDK_INT >= 21) {
            elevation = getElevation();
        }
        for (int i = 0; i < mCount; i++) {
            int id = mIds[i];
            View view = container.getViewById(id);
            // An id with no matching child in this container is skipped.
            if (view != null) {
                view.setVisibility(visibility);
                // Only a positive elevation is copied, so with elevation 0 the referenced views
                // keep their own elevation.
                if (elevation > 0) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        view.setElevation(elevation);
                    }
                }
            }
        }
    }

    /**
     * Gives this helper's own widget a zero size.
     */
    @Override
    public final void updatePostLayout(ConstraintLayout container) {
        // The cast requires this helper to be a direct child of a ConstraintLayout.
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) getLayoutParams();
        // A zero width and height keep the helper itself from taking space in the solved layout.
        params.getConstraintWidget().setWidth(0);
        params.getConstraintWidget().setHeight(0);
    }
}
