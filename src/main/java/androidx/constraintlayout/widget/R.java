package androidx.constraintlayout.widget;

/**
 * Not a second copy of ConstraintLayout's resources: the ConstraintSet styleable and its transform
 * indices under the names the code reads them by. The resource ids themselves stand beside this
 * class as top-level R$type classes.
 */
public final class R {
    private R() {
    }

    public static final class aux {
        private aux() {
        }

        public static final int[] getSupportActionBar = R$styleable.ConstraintSet;
        public static final int onCreate = R$styleable.ConstraintSet_android_scaleX;
        public static final int onSupportActionModeFinished = R$styleable.ConstraintSet_android_rotation;
        public static final int createAutoCompleteTextView = R$styleable.ConstraintSet_android_translationY;
        public static final int createViewByPrefix = R$styleable.ConstraintSet_android_translationZ;
        public static final int themifyContext = R$styleable.ConstraintSet_android_translationX;
        public static final int createViewFromTag = R$styleable.ConstraintSet_android_scaleY;
        public static final int createImageButton = R$styleable.ConstraintSet_android_alpha;
        public static final int createCheckedTextView = R$styleable.ConstraintSet_android_elevation;
        public static final int createCheckBox = R$styleable.ConstraintSet_android_rotationX;
        public static final int createButton = R$styleable.ConstraintSet_android_rotationY;
        public static final int createEditText = R$styleable.ConstraintSet_android_transformPivotX;
        public static final int createImageView = R$styleable.ConstraintSet_android_transformPivotY;
    }
}
