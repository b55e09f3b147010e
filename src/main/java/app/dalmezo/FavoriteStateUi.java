/*
 * An immutable value that pairs an icon resource id with a packed color. Equality, hashing and
 * printing are written out by hand, so two instances holding the same pair compare equal and print
 * alike.
 */
package app.dalmezo;

import app.graphics.ComposeColor;
import app.unsigned.UnsignedLong;
import app.unsigned.UnsignedLongCompanion;

public final class FavoriteStateUi {
    public final int iconRedId;
    public final long tintColor;

    public FavoriteStateUi(int i, long j) {
        this.iconRedId = i;
        this.tintColor = j;
    }

    @Override
    public final String toString() {
        // The color is printed through ComposeColor.colorToString rather than as a raw long.
        StringBuilder var1 = new StringBuilder("FavoriteStateUi(iconRedId=");
        var1.append(this.iconRedId);
        var1.append(", tintColor=");
        var1.append(ComposeColor.colorToString(this.tintColor));
        var1.append(')');
        return var1.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteStateUi)) {
            return false;
        }
        FavoriteStateUi other = (FavoriteStateUi) obj;
        if (this.iconRedId != other.iconRedId) {
            return false;
        }
        // The ids already match at this point, so the result rests only on
        // ComposeColor.colorEquals for the two packed colors.
        return ComposeColor.colorEquals(this.tintColor, other.tintColor);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.iconRedId) * 31;
        int stable = ComposeColor.stable;
        UnsignedLongCompanion companion = UnsignedLong.COMPANION;
        // The hash is 31 times the id hash plus the long hash of the color; for example, id 2 with
        // color 0 gives 62.
        return Long.hashCode(this.tintColor) + result;
    }
}
