/*
 * Immutable replies settings decoded from a flag mask and a padding, with value equality on both
 * fields.
 */
package app.community6;

public final class RepliesSettings {
    public final boolean isVisible;
    public final float topPadding;

    // Bit 2 of the flags hides the replies, bit 4 resets the top padding to zero.
    public RepliesSettings(int flags, float topPadding) {
        boolean isVisible = (flags & 2) == 0;
        // Example: flags 7 set bits 2 and 4, giving hidden replies and padding 0; flags 1 keep
        // replies visible and the given padding.
        float padding = (flags & 4) != 0 ? 0 : topPadding;
        this.isVisible = isVisible;
        this.topPadding = padding;
    }

    public final String toString() {
        // NaN padding prints as Dp.Unspecified; loading availability is always printed as false.
        return "MessageViewRepliesSettings(isLoadingAvailable=false, isVisible=" + this.isVisible + ", topPadding=" + (Float.isNaN(this.topPadding) ? "Dp.Unspecified" : this.topPadding + ".dp") + ")";
    }

    public int hashCode() {
        int result = s4.e_2.b(Boolean.hashCode(false) * 31, 31, this.isVisible);
        return Float.hashCode(this.topPadding) + result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RepliesSettings)) {
            return false;
        } else {
            RepliesSettings that = (RepliesSettings)other;
            if (this.isVisible != that.isVisible) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
                return Float.compare(this.topPadding, that.topPadding) == 0;
            }
        }
    }
}
