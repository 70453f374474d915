package androidx.navigation.common;

public final class R
{
    private R() {}
    
    public static final class Ids
    {
        // Indices into the attribute arrays below.
        public static final int indexOne = 1;
        public static final int indexZero = 0;
        public static final int indexTwo = 2;
        public static final int indexFive = 5;
        public static final int indexSix = 6;
        public static final int indexSeven = 7;
        public static final int indexZeroAlt = 0;
        public static final int indexEight = 8;
        public static final int indexFour = 4;
        public static final int indexThree = 3;
        public static final int indexOneAlt = 1;
        public static final int indexTwoAlt = 2;
        public static final int indexOneExtra = 1;
        public static final int indexThreeAlt = 3;
        public static final int indexTwoExtra = 2;
        public static final int indexZeroExtra = 0;
        public static final int indexThreeExtra = 3;
        public static final int[] labelAndIdAttrs;
        public static final int[] idAttrs;
        public static final int[] autoVerifyAttrs;
        public static final int[] nameAttrs;
        public static final int[] singleAttr;
        public static final int indexOneOther = 1;
        public static final int indexZeroOther = 0;
        
        static {
            idAttrs = new int[] { 16842960, 2130968805, 2130968843, 2130968850, 2130968956, 2130969095, 2130969096, 2130969097, 2130969098 };
            nameAttrs = new int[] { 16842755, 16843245, 2130968621, 2130969079 };
            autoVerifyAttrs = new int[] { 16844014, 2130968576, 2130969070, 2130969269 };
            singleAttr = new int[] { 2130969153 };
            labelAndIdAttrs = new int[] { 16842753, 16842960 };
        }
    }
}
