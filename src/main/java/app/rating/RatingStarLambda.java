/*
 * Restart callback for RatingStars: variant 0 redraws the rated star and any other variant the
 * unrated one, passing the stored color and flags from ComposeUpdater.changed(49).
 */
package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.Composer;
import app.runtime.ComposeUpdater;

public final class RatingStarLambda implements Function2 {
    public final int variant;
    public final RatingStars stars;
    public final long value;

    /**
     * The color is kept in value and handed back as the color argument on each redraw; the variant
     * picks which draw method runs.
     */
    public RatingStarLambda(RatingStars ratingStars, long color, int changed, int variant) {
        this.variant = variant;
        this.stars = ratingStars;
        this.value = color;
    }

    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int ratedFlags = ComposeUpdater.changed(49);
                this.stars.drawRatedStar(this.value, composer, ratedFlags);
                return Unit.INSTANCE;
            default:
                int unratedFlags = ComposeUpdater.changed(49);
                this.stars.drawUnratedStar(this.value, composer, unratedFlags);
                return Unit.INSTANCE;
        }
    }
}
