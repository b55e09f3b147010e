/*
 * Base type for rating-update variants, holding the three texts each one shows: title, description
 * and button.
 */
package app.rating.state;

import app.text2.TextSource;

public abstract class RatingUpdateContent {

    public final TextSource title;
    public final TextSource description;
    public final TextSource button;

    public RatingUpdateContent(TextSource title, TextSource description, TextSource button) {
        this.title = title;
        this.description = description;
        this.button = button;
    }
}
