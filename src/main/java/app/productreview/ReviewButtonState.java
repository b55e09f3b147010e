/*
 * Base for review button states, holding the label text, whether the button is enabled, and its
 * icon resource.
 */
package app.productreview;

import app.text2.TextSource;

public abstract class ReviewButtonState {
    public final boolean enabled;
    public final int iconRes;
    public final TextSource text;

    public ReviewButtonState(TextSource textSource, boolean enabled, int iconRes) {
        this.text = textSource;
        this.enabled = enabled;
        this.iconRes = iconRes;
    }
}
