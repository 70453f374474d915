/*
 * Provides a view group that is always hidden and whose onLayout is empty, so it never positions
 * its children. Parameters inflated from XML become ScaledLayoutParams, which read scale,
 * rotation, translation, alpha, elevation and pivot values from styled attributes. Parameters
 * copied from another LayoutParams become plain ConstraintLayoutParams.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.R;

public final class PlaceholderGroup extends ViewGroup
{
    ConstraintSet actionResultHandler;
    
    public PlaceholderGroup(final Context context) {
        super(context);
        // GONE (8) means the group takes no space and is not drawn; each constructor repeats this
        // call.
        super.setVisibility(8);
    }
    
    public PlaceholderGroup(final Context context, final AttributeSet set) {
        super(context, set);
        super.setVisibility(8);
    }
    
    public PlaceholderGroup(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        super.setVisibility(8);
    }
    
    @Override
    protected final ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams viewGroup$LayoutParams) {
        // Converts foreign parameters to ConstraintLayoutParams, not ScaledLayoutParams, so the
        // transform fields are absent in that case.
        return new ConstraintHostLayout.ConstraintLayoutParams(viewGroup$LayoutParams);
    }
    
    @Override
    protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ScaledLayoutParams();
    }
    
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(final AttributeSet set) {
        // Used when children are inflated from XML; the ScaledLayoutParams constructor below
        // parses the attributes.
        return new ScaledLayoutParams(this.getContext(), set);
    }
    
    @Override
    protected final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    }
    
    /**
     * Layout parameters that add per-child transform values on top of constraint parameters. The
     * defaults are the identity transform: scales and alpha are 1, everything else is 0, and
     * hasRotation is false.
     */
    public static final class ScaledLayoutParams extends ConstraintHostLayout.ConstraintLayoutParams
    {
        public float alpha;
        public float elevation;
        /**
         * True only when the rotation attribute was present, so an explicit rotation of 0 can be
         * told apart from the default.
         */
        public boolean hasRotation;
        public float pivotX;
        public float pivotY;
        public float rotation;
        public float rotationX;
        public float rotationY;
        public float scaleX;
        public float scaleY;
        public float translationX;
        public float translationY;
        public float translationZ;
        
        public ScaledLayoutParams() {
            // -2 is WRAP_CONTENT for both width and height.
            super(-2, -2);
            this.scaleX = 1.0f;
            this.hasRotation = false;
            this.rotation = 0.0f;
            this.translationX = 0.0f;
            this.translationY = 0.0f;
            this.translationZ = 0.0f;
            this.scaleY = 1.0f;
            this.alpha = 1.0f;
            this.elevation = 0.0f;
            this.rotationX = 0.0f;
            this.rotationY = 0.0f;
            // pivotY is not assigned here and keeps the Java default of 0.0f, the same value as
            // pivotX.
            this.pivotX = 0.0f;
        }
        
        public ScaledLayoutParams(final Context context, final AttributeSet set) {
            super(context, set);
            this.scaleX = 1.0f;
            this.hasRotation = false;
            this.rotation = 0.0f;
            this.translationX = 0.0f;
            this.translationY = 0.0f;
            this.translationZ = 0.0f;
            this.scaleY = 1.0f;
            this.alpha = 1.0f;
            this.elevation = 0.0f;
            this.rotationX = 0.0f;
            this.rotationY = 0.0f;
            this.pivotX = 0.0f;
            // Reads only the attributes in the R.aux.getSupportActionBar array. getIndexCount
            // counts only those actually set, so the loop visits just the values given in XML.
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.aux.getSupportActionBar);
            for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                if (index == R.aux.onCreate) {
                    // Each branch passes the current field as getFloat's default, so the preset
                    // value (for example 1.0 for scaleX) survives if the entry has no usable
                    // value.
                    this.scaleX = obtainStyledAttributes.getFloat(index, this.scaleX);
                }
                else if (index == R.aux.onSupportActionModeFinished) {
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                    // Set even when the value read is 0, since this flag records presence only.
                    this.hasRotation = true;
                }
                else if (index == R.aux.createAutoCompleteTextView) {
                    this.translationY = obtainStyledAttributes.getFloat(index, this.translationY);
                }
                else if (index == R.aux.createViewByPrefix) {
                    this.translationZ = obtainStyledAttributes.getFloat(index, this.translationZ);
                }
                else if (index == R.aux.themifyContext) {
                    this.translationX = obtainStyledAttributes.getFloat(index, this.translationX);
                }
                else if (index == R.aux.createViewFromTag) {
                    this.scaleY = obtainStyledAttributes.getFloat(index, this.scaleY);
                }
                else if (index == R.aux.createImageButton) {
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                }
                else if (index == R.aux.createCheckedTextView) {
                    this.elevation = obtainStyledAttributes.getFloat(index, this.elevation);
                }
                else if (index == R.aux.createCheckBox) {
                    this.rotationX = obtainStyledAttributes.getFloat(index, this.rotationX);
                }
                else if (index == R.aux.createButton) {
                    this.rotationY = obtainStyledAttributes.getFloat(index, this.rotationY);
                }
                else if (index == R.aux.createEditText) {
                    this.pivotX = obtainStyledAttributes.getFloat(index, this.pivotX);
                }
                else if (index == R.aux.createImageView) {
                    this.pivotY = obtainStyledAttributes.getFloat(index, this.pivotY);
                }
            }
        }
    }
}
