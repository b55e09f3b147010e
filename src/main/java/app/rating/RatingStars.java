/*
 * Singleton that draws a rated or unrated star icon inside its own composer group, then gives the
 * group's scope a RatingStarLambda, variant 0 for rated and 1 for unrated, whose block calls the
 * same draw method again.
 */
package app.rating;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.f_2;

import app.dispatch4.IconKt;
import app.preview.ColorPalette;
import app.util4.SkinCareUtils;

import app.runtime.Composer;
import app.runtime.RecomposeScope;

public final class RatingStars {
    public static final RatingStars instance = new RatingStars();

    public final void drawRatedStar(long color, Composer composer, int changed) {
        composer.startGroup(1751229252);
        // changed | 6 always sets bit 1, so the test holds only when bit 0 of changed is clear: 0
        // gives 6 & 3 = 2 and may skip, while 49 gives 55 & 3 = 3 and always draws.
        if (((changed | 6) & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            long tint = ColorPalette.ratedStarColor;
            Modifier fillElement = f_2.c;
            IconKt.icon(SkinCareUtils.buildIconVector(), "Rated Star", fillElement, tint, composer, 3504);
            // The tint replaces the incoming color before capture, so a drawn star records its
            // palette color while a skipped one keeps the color it was given.
            color = tint;
        }
        RecomposeScope scope = composer.endGroup();
        if (scope != null) {
            scope.block = new RatingStarLambda(this, color, changed, 0);
        }
    }

    public final void drawUnratedStar(long color, Composer composer, int changed) {
        composer.startGroup(-330183651);
        if (((changed | 6) & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            long tint = ColorPalette.unratedStarColor;
            Modifier fillElement = f_2.c;
            IconKt.icon(SkinCareUtils.buildIconVector(), "Unrated Star", fillElement, tint, composer, 3504);
            color = tint;
        }
        RecomposeScope scope = composer.endGroup();
        if (scope != null) {
            scope.block = new RatingStarLambda(this, color, changed, 1);
        }
    }
}
