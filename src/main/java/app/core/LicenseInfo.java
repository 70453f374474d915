/*
 * Keeps a licence quota and an available count as an immutable pair with value equality, a
 * matching hash and a readable toString; the getters expose available as remaining and quota as
 * total.
 */
package app.core;

public final class LicenseInfo {
    final int quota;
    final int available;

    public LicenseInfo(int quota, int available) {
        this.quota = quota;
        this.available = available;
    }

    /** The licences still free, as the people screen shows them. */
    public final int getRemaining() {
        return this.available;
    }

    /** The licences of the subscription in all. */
    public final int getTotal() {
        return this.quota;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another LicenseInfo with both counts the same; the same reference is equal
        // at once.
        if (this != other) {
            if (other instanceof LicenseInfo) {
                LicenseInfo that = (LicenseInfo) other;
                if (this.quota == that.quota && this.available == that.available) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both counts so equal objects hash alike: quota 5, available 2 gives 5 * 31 + 2
        // = 157.
        return this.quota * 31 + this.available;
    }

    @Override
    public final String toString() {
        return "LicenseInfo(quota=" + this.quota + ", available=" + this.available + ")";
    }
}
