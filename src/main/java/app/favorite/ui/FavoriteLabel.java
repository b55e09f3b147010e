/*
 * Base class that holds one string label, given once to its constructor.
 */
package app.favorite.ui;

public abstract class FavoriteLabel {
    public final String label;

    public FavoriteLabel(String str) {
        this.label = str;
    }
}
