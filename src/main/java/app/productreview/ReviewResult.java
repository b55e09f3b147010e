/*
 * Base for review results, pairing an icon resource with a payload object of any type.
 */
package app.productreview;

public abstract class ReviewResult {
    public final int iconRes;
    public final Object payload;

    public ReviewResult(int iconRes, Object payload) {
        this.iconRes = iconRes;
        this.payload = payload;
    }
}
