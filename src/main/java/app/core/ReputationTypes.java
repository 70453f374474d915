/*
 * Holds a deprecated reputation verdict enum whose constants each carry a fixed integer code.
 */
package app.core;

@Deprecated
public final class ReputationTypes {
    @Deprecated
    public static enum Verdict {
        UNKNOWN(0),
        GOOD(1),
        UNCERTAIN(2),
        HIJACKED(3);

        final int value;

        private Verdict(int value) {
            this.value = value;
        }
    }

}
