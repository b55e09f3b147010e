/*
 * Exit dialog for leaving the add-review flow. It is a shared ExitDialogType whose title,
 * description, confirm text and cancel text each point at a string resource.
 */
package app.review3;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class AddReviewDialogType extends ExitDialogType {
    /**
     * Built once when the class loads. EditReviewDialogType reuses the same title and cancel
     * resources.
     */
    public static final AddReviewDialogType INSTANCE = new AddReviewDialogType(new TextResourceSource(R.string.user_review_add_exit_dialog_title), new TextResourceSource(R.string.user_review_add_exit_dialog_description), new TextResourceSource(R.string.user_review_add_exit_dialog_ok_button), new TextResourceSource(R.string.user_review_add_exit_dialog_cancel_button));

    public final String toString() {
        return "AddReviewDialogType";
    }

    /**
     * Equality ignores the four texts, so any two AddReviewDialogType objects are equal, even ones
     * built with different texts through the public constructor.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddReviewDialogType)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash matches an equals that treats every instance as the same.
     */
    public final int hashCode() {
        return 1869773851;
    }

    public AddReviewDialogType(TextResourceSource title, TextResourceSource description, TextResourceSource confirmButton, TextResourceSource cancelButton) {
        super(title, description, confirmButton, cancelButton);
    }
}
