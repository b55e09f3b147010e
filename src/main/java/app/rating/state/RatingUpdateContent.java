package app.rating.state;

import app.text2.TextSource;

/**
 * Base for the rating update variants. It holds the three texts each one shows, fixed at
 * construction.
 */
public abstract class RatingUpdateContent {

    /** The two updates under the names the rating-update dialog's model reads them by (job 27). */
    public static final RatingUpdateContent ScoredUpdate = app.rating.state.ScoredUpdate.instance;
    public static final RatingUpdateContent RejectedUpdate = app.rating.state.RejectedUpdate.instance;

    public final TextSource title;
    public final TextSource description;
    public final TextSource button;

    public RatingUpdateContent(TextSource title, TextSource description, TextSource button) {
        this.title = title;
        this.description = description;
        this.button = button;
    }
}
