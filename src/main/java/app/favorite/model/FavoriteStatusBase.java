/*
 * Base class for favorite statuses. It holds a drawable resource id and a tint packed into a long.
 */
package app.favorite.model;

public abstract class FavoriteStatusBase {
    public final int iconRes;
    public final long tint;

    public FavoriteStatusBase(int i, long j) {
        this.iconRes = i;
        this.tint = j;
    }
}
