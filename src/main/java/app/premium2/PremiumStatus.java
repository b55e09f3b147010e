/*
 * Immutable pair of flags for premium state and whether that state is being refreshed, with value
 * equality over both fields.
 */
package app.premium2;

public final class PremiumStatus {

    public final boolean isPremium;
    public final boolean isRefreshing;

    public PremiumStatus(boolean isPremium, boolean isRefreshing) {
        this.isPremium = isPremium;
        this.isRefreshing = isRefreshing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PremiumStatus)) {
            return false;
        }

        final PremiumStatus otherStatus = (PremiumStatus) other;

        // Both flags must match; the first one that differs decides the result as false.
        if (isPremium != otherStatus.isPremium) {
            return false;
        }

        return isRefreshing == otherStatus.isRefreshing;
    }

    @Override
    public int hashCode() {
        // Worked example: Boolean.hashCode gives 1231 for true and 1237 for false, so (true,
        // false) hashes to 31*1231+1237 = 39398.
        int result = Boolean.hashCode(isPremium);
        result = 31 * result + Boolean.hashCode(isRefreshing);

        return result;
    }

    @Override
    public String toString() {
        return "PremiumStatus(isPremium=" + isPremium + ", isRefreshing=" + isRefreshing + ")";
    }
}
