/*
 * Product score state for a bad result, carrying the score and whether it is intermittent. The
 * parent receives a colour chosen from that flag, plus a fixed bad-score description string.
 */
package product.ui;

import app.preview.ColorPalette;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class BadScoreState extends HeadersMap {
    public final int scoreValue;
    public final boolean isIntermittent;

    public BadScoreState(int i, boolean z) {
        // An intermittent score picks ColorPalette.badIntermittentColor; otherwise the parent gets
        // ColorPalette.badColor.
        super(z ? ColorPalette.badIntermittentColor : ColorPalette.badColor, i, R.string.product_score_description_bad, z);
        this.scoreValue = i;
        this.isIntermittent = z;
    }

    @Override
    public final int getScoreValue() {
        return this.scoreValue;
    }

    @Override
    public final boolean isIntermittent() {
        return this.isIntermittent;
    }

    /**
     * Equality and hash use only the two fields. For example, score 20 that is not intermittent
     * hashes to 31*20 + 1237 = 1857.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadScoreState)) {
            return false;
        }
        BadScoreState badScoreState = (BadScoreState) obj;
        return this.scoreValue == badScoreState.scoreValue && this.isIntermittent == badScoreState.isIntermittent;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isIntermittent) + (Integer.hashCode(this.scoreValue) * 31);
    }

    public final String toString() {
        return "Bad(scoreValue=" + this.scoreValue + ", isIntermittent=" + this.isIntermittent + ")";
    }
}
