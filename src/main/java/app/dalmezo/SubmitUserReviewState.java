/*
 * The toast state shown after a user review is sent, exposed as SUBMIT_USER_REVIEW with a star
 * icon and the send-toast message resource.
 */
package app.dalmezo;

import androidx.datastore.preferences.protobuf.ToastState;

import app.text2.TextResourceSource;
import app.text2.TextSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SubmitUserReviewState extends ToastState {

    public static final SubmitUserReviewState SUBMIT_USER_REVIEW = new SubmitUserReviewState(R.drawable.ic_star_24, new TextResourceSource(R.string.user_review_add_send_toast_message));

    /**
     * Only the type is compared, so a SubmitUserReviewState built with another icon or text still
     * equals SUBMIT_USER_REVIEW. The fixed hashCode keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubmitUserReviewState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 963970315;
    }

    @Override
    public final String toString() {
        return "SubmitUserReview";
    }

    public SubmitUserReviewState(int var1, TextSource var2) {
        super(var1, var2);
    }
}
