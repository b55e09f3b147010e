/*
 * Rating update for a scored product, whose three texts are Android string resources. A single
 * static instance is shared. Equality depends only on type, and the hash code and string form are
 * constants.
 */
package app.rating.state;

import app.text2.TextResourceSource;
import app.text2.TextSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class ScoredUpdate extends RatingUpdateContent {

    /**
     * The title, description and button texts are stored as resource references and resolved only
     * when read.
     */
    public static final ScoredUpdate instance = new ScoredUpdate(new TextResourceSource(R.string.product_scored_rating_update_title), new TextResourceSource(R.string.product_scored_rating_update_description), new TextResourceSource(R.string.product_scored_rating_update_button));

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ScoredUpdate is equal to this one, whatever texts it carries.
        if (!(obj instanceof ScoredUpdate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed hash goes with the type-only equality.
        return -549548577;
    }

    public final String toString() {
        return "Scored";
    }

    public ScoredUpdate(TextSource title, TextSource description, TextSource button) {
        super(title, description, button);
    }
}
