/*
 * Defines the result shown after a review is sent, as one shared instance with a star icon and the
 * send-confirmation text.
 */
package app.productreview;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SubmitReviewResult extends ReviewResult {
    public static final SubmitReviewResult submitResult = new SubmitReviewResult(R.drawable.ic_star_24, new TextResourceSource(R.string.user_review_add_send_toast_message));

    @Override
    public final boolean equals(Object obj) {
        // Equal to any SubmitReviewResult whatever its fields, which is consistent with the fixed
        // hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmitReviewResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1614212874;
    }

    @Override
    public final String toString() {
        // The printed name differs from the class name.
        return "SubmitUserReviewResult";
    }

    public SubmitReviewResult(int iconRes, Object payload) {
        super(iconRes, payload);
    }
}
