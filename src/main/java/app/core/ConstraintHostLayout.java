package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * androidx.constraintlayout.widget.ConstraintLayout under the name the screens use; nothing is
 * added to it. Layouts that are looked up as this type declare it with this class's name.
 */
public class ConstraintHostLayout extends ConstraintLayout {

    public ConstraintHostLayout(Context context) {
        super(context);
    }

    public ConstraintHostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ConstraintLayout.LayoutParams under the name the helpers use. widget is the params' own
     * ConstraintWidget, the one getConstraintWidget returns.
     */
    public static class ConstraintLayoutParams extends ConstraintLayout.LayoutParams {
        public final ConstraintWidget widget = getConstraintWidget();

        public ConstraintLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ConstraintLayoutParams(int width, int height) {
            super(width, height);
        }

        public ConstraintLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
