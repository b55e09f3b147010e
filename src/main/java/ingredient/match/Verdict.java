/*
 * Base for verdicts: each holds a drawable icon resource id, an integer level and a long color.
 */
package ingredient.match;

public abstract class Verdict {

    public final long color;
    public final int iconRes;
    public final int level;

    public Verdict(int iconRes, int level, long color) {
        this.color = color;
        this.iconRes = iconRes;
        this.level = level;
    }

}
