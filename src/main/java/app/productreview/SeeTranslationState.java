/*
 * Translation-toggle state whose shared instance carries the see-translation button text; it
 * extends TranslationState and adds no fields.
 */
package app.productreview;

import app.sync.TranslationState;
import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SeeTranslationState extends TranslationState {
    public static final SeeTranslationState seeTranslation = new SeeTranslationState(new TextResourceSource(R.string.user_review_see_translation_button));

    @Override
    public final boolean equals(Object obj) {
        // All SeeTranslationState objects are equal, which matches the constant hashCode; none
        // ever equals a SeeOriginalState.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeeTranslationState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1699764649;
    }

    @Override
    public final String toString() {
        // Returns a fixed name, not the label text.
        return "SeeTranslation";
    }

    public SeeTranslationState(TextResourceSource text) {
        super(text);
    }
}
