/*
 * Immutable value pairing a block reason, checked non-null by the constructor, with whether the
 * home button was used; equality, hashing and text all use both fields.
 */
package app.core;

public final class AppControlBlockInfo {
    public final BlockReason blockReason;
    public final boolean usedHomeButton;

    @Override
    public String toString() {
        return "AppControlBlockInfo(blockReason=" + this.blockReason + ", usedHomeButton=" + this.usedHomeButton + ")";
    }

    @Override
    public int hashCode() {
        BlockReason reason = this.blockReason;
        int reasonHash = reason != null ? reason.hashCode() : 0;
        boolean homeButton = this.usedHomeButton;
        if (homeButton) {
            homeButton = true;
        }

        // Reason hash times 31 plus 1 when the home button was used, else 0; e.g. reason hash 7
        // with the home button gives 7 * 31 + 1 = 218.
        return reasonHash * 31 + (homeButton ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppControlBlockInfo) {
                AppControlBlockInfo info = (AppControlBlockInfo)other;
                if (Checks.areEqual(this.blockReason, info.blockReason) && this.usedHomeButton == info.usedHomeButton) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public AppControlBlockInfo(BlockReason blockReason, boolean usedHomeButton) {
        // The reason is checked before any field is set; usedHomeButton is a primitive and needs
        // no check.
        Checks.checkNotNull(blockReason, "blockReason");
        this.blockReason = blockReason;
        this.usedHomeButton = usedHomeButton;
    }
}
