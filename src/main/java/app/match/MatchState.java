/*
 * Base for match states, storing an icon resource id and a long value set once by subclasses.
 */
package app.match;

public abstract class MatchState {
    /**
     * Each shown subclass fills this from a ColorPalette constant.
     */
    public final long durationMillis;
    public final int iconRes;

    public MatchState(int i, long j) {
        this.iconRes = i;
        this.durationMillis = j;
    }
}
