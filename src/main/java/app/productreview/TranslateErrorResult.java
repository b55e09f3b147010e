/*
 * Defines the result for a failed review translation, as one shared instance with a warning icon
 * and the translation-error text.
 */
package app.productreview;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class TranslateErrorResult extends ReviewResult {
    public static final TranslateErrorResult translateError = new TranslateErrorResult(R.drawable.ic_warning, new TextResourceSource(R.string.user_review_translation_error));

    @Override
    public final boolean equals(Object obj) {
        // Any two TranslateErrorResult objects are equal, so the constant hashCode stays
        // consistent with equals.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateErrorResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1672113452;
    }

    @Override
    public final String toString() {
        // A fixed label, the same for every instance.
        return "TranslateError";
    }

    public TranslateErrorResult(int iconRes, Object payload) {
        super(iconRes, payload);
    }
}
