/*
 * Exit dialog for leaving review editing. It pairs the add flow's title and cancel resources with
 * an edit description and an edit confirm label.
 */
package app.review3;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class EditReviewDialogType extends ExitDialogType {
    /**
     * Created once at class load. Only the description and the confirm button differ from
     * AddReviewDialogType.INSTANCE.
     */
    public static final EditReviewDialogType INSTANCE = new EditReviewDialogType(new TextResourceSource(R.string.user_review_add_exit_dialog_title), new TextResourceSource(R.string.user_review_edit_exit_dialog_description), new TextResourceSource(R.string.user_review_edit_exit_dialog_ok_button), new TextResourceSource(R.string.user_review_add_exit_dialog_cancel_button));

    public final String toString() {
        return "EditReviewDialogType";
    }

    /**
     * The stored texts play no part here, so an instance built with other texts through the public
     * constructor still equals INSTANCE.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditReviewDialogType)) {
            return false;
        }
        return true;
    }

    /**
     * The constant hash stays in line with equals, which matches every instance of this class.
     */
    public final int hashCode() {
        return -1819186940;
    }

    public EditReviewDialogType(TextResourceSource title, TextResourceSource description, TextResourceSource confirmButton, TextResourceSource cancelButton) {
        super(title, description, confirmButton, cancelButton);
    }
}
