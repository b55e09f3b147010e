/*
 * Immutable pair of ints, a start index and a length, with value-based equality, a matching hash
 * code and a readable string form.
 */
package app.category;

public final class CategorySearchSubstringUi {
    public final int startIndex;
    public final int length;

    public CategorySearchSubstringUi(int startIndex, int length) {
        this.startIndex = startIndex;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CategorySearchSubstringUi)) {
            return false;
        } else {
            CategorySearchSubstringUi that = (CategorySearchSubstringUi)other;
            // Two instances are equal only when both fields match; any other type, and null, gives
            // false.
            if (this.startIndex != that.startIndex) {
                return false;
            } else {
                return this.length == that.length;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * startIndex + length. For example, (2, 5) gives 62 + 5 = 67, so (0, 67)
        // shares that hash, but equals still tells the two apart.
        int result = Integer.hashCode(this.startIndex);
        result *= 31;
        int lengthHash = Integer.hashCode(this.length);
        return result + lengthHash;
    }

    @Override
    public final String toString() {
        int start = this.startIndex;
        int len = this.length;
        return "CategorySearchSubstringUi(startIndex=" + start + ", length=" + len + ")";
    }
}
