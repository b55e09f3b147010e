/*
 * Singleton general error statement whose title, description and button come from the matching
 * string resources.
 */
package app.ui.error;

import app.statement.SharedStatement;
import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class SomethingWentWrongError extends SharedStatement {

    public static final SomethingWentWrongError instance = new SomethingWentWrongError(
            new TextResourceSource(R.string.error_smth_went_wrong_title),
            new TextResourceSource(R.string.error_smth_went_wrong_description),
            new TextResourceSource(R.string.error_smth_went_wrong_button));

    @Override
    public String toString() {
        return "SomethingWentWrong";
    }

    @Override
    public int hashCode() {
        return 766961204;
    }

    /**
     * Two SomethingWentWrongError objects are always equal, whatever texts they hold, which keeps
     * the fixed hash code consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SomethingWentWrongError)) return false;
        return true;
    }

    /**
     * Any texts can be passed in here, but equals and hashCode never look at them.
     */
    public SomethingWentWrongError(TextResourceSource title, TextResourceSource description,
            TextResourceSource button) {
        super(title, description, button);
    }
}
