package androidx.constraintlayout.widget;

/**
 * Not a second copy of ConstraintLayout's resources: the ConstraintSet styleable and its transform
 * indices under the names the code reads them by, taken from the app's R (aapt links the library's
 * resources into it with the same ids). ConstraintLayout's own classes name R$styleable as a member of
 * R, so javac can't see the top-level R$styleable that stands beside this class from here.
 */
public final class R {
    private R() {
    }

    public static final class aux {
        private aux() {
        }

        public static final int[] getSupportActionBar = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet;
        public static final int onCreate = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_scaleX;
        public static final int onSupportActionModeFinished = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_rotation;
        public static final int createAutoCompleteTextView = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_translationY;
        public static final int createViewByPrefix = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_translationZ;
        public static final int themifyContext = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_translationX;
        public static final int createViewFromTag = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_scaleY;
        public static final int createImageButton = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_alpha;
        public static final int createCheckedTextView = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_elevation;
        public static final int createCheckBox = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_rotationX;
        public static final int createButton = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_rotationY;
        public static final int createEditText = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_transformPivotX;
        public static final int createImageView = com.telteno.ms.elisa.yritystietoturva.R.styleable.ConstraintSet_android_transformPivotY;
    }
}
