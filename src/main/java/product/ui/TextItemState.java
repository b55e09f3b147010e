/*
 * Base state for a labelled item with optional resource ids, a long value, a score and an
 * intermittent flag. Subclasses may override the getters, and isVisible defaults to false.
 */
package product.ui;

public abstract class TextItemState {
    public final Integer iconResId;
    public final Integer secondaryResId;
    public final Integer tertiaryResId;
    public final long timeMillis;
    public final int score;
    public final boolean intermittent;

    /**
     * Bit 2 of i2 forces secondaryResId to null and bit 4 forces tertiaryResId to null; iconResId
     * is never masked. For example, 70 has both bits set, so both optional ids end up null.
     */
    public TextItemState(Integer num, Integer num2, Integer num3, long j, int i, boolean z, int i2) {
        num2 = (i2 & 2) != 0 ? null : num2;
        num3 = (i2 & 4) != 0 ? null : num3;
        this.iconResId = num;
        this.secondaryResId = num2;
        this.tertiaryResId = num3;
        this.timeMillis = j;
        this.score = i;
        this.intermittent = z;
    }

    public int getScore() {
        return this.score;
    }

    public boolean isIntermittent() {
        return this.intermittent;
    }

    public boolean isVisible() {
        return false;
    }
}
