/*
 * Singleton screen whose only content is a Spacer; its key comes from CoroutineHelpers.keyOf on
 * the instance.
 */
package app.dialog;

import app.helpers.CoroutineHelpers;

import app.fold.ModifierCompanion;

import app.product.submit2.ContentRecomposer;

import app.runtime.Composer;
import app.runtime.RecomposeScope;

import app.util.ScreenContent;

import layout.Spacer;

public final class EmptyContent implements ScreenContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public String getKey() {
        return CoroutineHelpers.keyOf(this);
    }

    /** Voyager's Screen.Content in compiled form: hands the real composer on as the app's composer. */
    @Override
    public final void Content(androidx.compose.runtime.Composer composer, int n) {
        Content(n, x1.o_2.of(composer));
    }

    /**
     * Draws the Spacer unless bit 0 of n is clear and the composer is skipping: n=0 while skipping
     * jumps to the group end, while n=1 always draws.
     */
    public final void Content(int n, Composer composer) {
        composer.startRestartGroup(-696831223);
        if ((n & 1) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Spacer.draw(androidx.compose.foundation.layout.f_2.e(ModifierCompanion.INSTANCE, 1), composer);
        }
        // endRestartGroup may return null; only a non-null scope gets a ContentRecomposer holding
        // this instance and the same n.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRecomposer(this, n, 10);
        }
    }
}
