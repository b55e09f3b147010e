/*
 * A review result constant that pairs the hit-or-miss icon with its title string resource.
 * Equality depends on type alone, so any two HitOrMiss objects are equal, with a fixed hash and
 * name.
 */
package ui.scanresult;

import app.productreview.ReviewResult;

import app.text2.TextResourceSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class HitOrMiss extends ReviewResult {
    public static final HitOrMiss HIT_OR_MISS = new HitOrMiss(R.drawable.ic_hit_or_miss_36, new TextResourceSource(R.string.hit_or_miss_skin_type_title));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // True for any HitOrMiss, whatever its icon or title. Null and other result types give
        // false.
        return !(other instanceof HitOrMiss) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1361286924;
    }

    @Override
    public final String toString() {
        return "HitOrMiss";
    }

    /**
     * Public, so other instances can be made, but equals still treats them all as the same result.
     */
    public HitOrMiss(int iconRes, Object title) {
        super(iconRes, title);
    }
}
