/*
 * Translation-toggle state whose shared instance carries the see-original button text; it extends
 * TranslationState and adds no fields.
 */
package app.productreview;

import app.sync.TranslationState;
import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SeeOriginalState extends TranslationState {
    public static final SeeOriginalState seeOriginal = new SeeOriginalState(new TextResourceSource(R.string.user_review_see_original_button));

    @Override
    public final boolean equals(Object obj) {
        // All SeeOriginalState objects are equal, which matches the constant hashCode; none ever
        // equals a SeeTranslationState.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeeOriginalState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1895032811;
    }

    @Override
    public final String toString() {
        // Returns a fixed name, not the label text.
        return "SeeOriginal";
    }

    public SeeOriginalState(TextResourceSource text) {
        super(text);
    }
}
