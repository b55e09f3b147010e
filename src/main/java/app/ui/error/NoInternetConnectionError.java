/*
 * Singleton error statement for a missing internet connection, with its title, description and
 * button texts taken from string resources.
 */
package app.ui.error;

import app.statement.SharedStatement;
import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class NoInternetConnectionError extends SharedStatement {

    public static final NoInternetConnectionError instance = new NoInternetConnectionError(
            new TextResourceSource(R.string.error_no_internet_connection_title),
            new TextResourceSource(R.string.error_no_internet_connection_description),
            new TextResourceSource(R.string.error_no_internet_connection_button));

    @Override
    public String toString() {
        return "NoInternetConnection";
    }

    @Override
    public int hashCode() {
        return 1438067701;
    }

    /**
     * Compares by class only, so an instance built with other texts still equals instance, and the
     * constant hash code matches this.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoInternetConnectionError)) return false;
        return true;
    }

    /**
     * Public, so other texts can be supplied, but equality ignores them.
     */
    public NoInternetConnectionError(TextResourceSource title, TextResourceSource description,
            TextResourceSource button) {
        super(title, description, button);
    }
}
