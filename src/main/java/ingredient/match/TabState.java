/*
 * Base for tab states: holds the tab's label text, fixed at construction.
 */
package ingredient.match;

import app.text2.TextSource;

public abstract class TabState {

    public final TextSource label;

    public TabState(TextSource label) {
        this.label = label;
    }

    public TextSource getLabel() {
        return label;
    }
}
