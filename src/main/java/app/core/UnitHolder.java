/*
 * Holds one shared PrivateCtorTag, built through the byte constructor, which ignores its argument.
 */
package app.core;

public final class UnitHolder {
    public static final PrivateCtorTag INSTANCE = new PrivateCtorTag((byte) 0);

    public static final class PrivateCtorTag {
        private PrivateCtorTag() {
        }

        public PrivateCtorTag(byte marker) {
            this();
        }
    }

}
