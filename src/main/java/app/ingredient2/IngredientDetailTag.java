/*
 * Value pair of icon and tag text resource ids, equal only when both ids match.
 */
package app.ingredient2;

import app.tasks.ComposerErrorKt;

public final class IngredientDetailTag {
    public final int iconResId;
    public final int tagTextResId;

    public IngredientDetailTag(int iconResId, int tagTextResId) {
        this.iconResId = iconResId;
        this.tagTextResId = tagTextResId;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IngredientDetailTag)) return false;
        IngredientDetailTag tag = (IngredientDetailTag) obj;
        return this.iconResId == tag.iconResId && this.tagTextResId == tag.tagTextResId;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.iconResId);
        // Integer.hashCode returns the value itself, so ids 1 and 2 hash to 31 × 1 + 2 = 33.
        return Integer.hashCode(this.tagTextResId) + (result * 31);
    }

    public String toString() {
        // The text is assembled by ComposerErrorKt.format from the two ids and three literal
        // pieces.
        return ComposerErrorKt.format(this.iconResId, this.tagTextResId, "IngredientDetailTagUi(iconResId=", ", tagTextResId=", ")");
    }
}
