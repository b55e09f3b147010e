/*
 * Two preview content bodies chosen by mode. Mode 0 draws the clip icon in ColorPalette.iconTint
 * with no content description. Any other mode renders a sample message bar with the text Test
 * message through Analytics.messageBar, building its four callbacks from values read back from the
 * composer. PreviewStyles wraps the two shared instances.
 */
package app.animation2;

import app.item2.Analytics;
import app.modules.DispatchLambda1;
import app.preview.ColorPalette;
import app.velrovio.VelroVioState;
import app.ui.ValueProvider;

import app.fold.n_2;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.j0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.editor.commands.o0_2;

import app.dispatch4.j1_2;

import x1.l_2;
import x1.o_2;
import x1.p0_2;

public final class PreviewContentLambda implements Function2 {

    /**
     * Shared instances for the two modes, so callers need not allocate one per use.
     */
    public static final PreviewContentLambda defaultInstance = new PreviewContentLambda(0);
    public static final PreviewContentLambda alternateInstance = new PreviewContentLambda(1);

    public final int mode;

    public PreviewContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object active, Object presentationState) {
        switch (this.mode) {
            case 0: {
                o_2 composer = (o_2) active;
                int changed = ((Number) presentationState).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if ((changed & 3) != 2 || !composer.y()) {
                    j1_2.a(
                            m3.d_2.d0(
                                    skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.drawable.ic_clip,
                                    composer,
                                    0),
                            null,
                            null,
                            ColorPalette.iconTint,
                            composer,
                            48,
                            4);
                } else {
                    composer.L();
                }
                return Unit.a;
            }
            default: {
                o_2 composer = (o_2) active;
                int changed = ((Number) presentationState).intValue();
                // Same draw-or-skip test as mode 0: flags 5 give 5 & 3 = 1, so the bar is always
                // built.
                if ((changed & 3) != 2 || !composer.y()) {
                    List actions = j0_2.a;
                    long faintColor = VelroVioState.faintColor;
                    boolean showIcon = false;
                    Modifier modifier = androidx.compose.foundation.layout.a_2.h(n_2.a, 8);
                    composer.R(-279251163);
                    // Each of the four callbacks follows one pattern. The value read back is
                    // compared with the cache object l_2.a, and only on a match is a new instance
                    // built and handed to composer.b0; otherwise the value read back is cast and
                    // used as is.
                    Object rememberedValue = composer.H();
                    p0_2 cache = l_2.a;
                    if (rememberedValue == cache) {
                        rememberedValue = new DispatchLambda1(12);
                        composer.b0(rememberedValue);
                    }
                    Function1 onClick = (Function1) rememberedValue;
                    // These reads run in a fixed order, each with its own integer key. Every cast
                    // below assumes the value read back has the type built for that slot, so
                    // swapping two blocks would mismatch the casts.
                    Object rememberedValue_2 = o0_2.i(-279253659, composer, false);
                    if (rememberedValue_2 == cache) {
                        rememberedValue_2 = new ValueProvider(4);
                        composer.b0(rememberedValue_2);
                    }
                    Function0 onLongClick = (Function0) rememberedValue_2;
                    Object rememberedValue_3 = o0_2.i(-279250011, composer, false);
                    if (rememberedValue_3 == cache) {
                        rememberedValue_3 = new DispatchLambda1(13);
                        composer.b0(rememberedValue_3);
                    }
                    Function1 onDismiss = (Function1) rememberedValue_3;
                    Object rememberedValue_4 = o0_2.i(-279248539, composer, false);
                    if (rememberedValue_4 == cache) {
                        rememberedValue_4 = new DispatchLambda1(14);
                        composer.b0(rememberedValue_4);
                    }
                    Function1 onActionClick = (Function1) rememberedValue_4;
                    composer.p(false);
                    // Arguments follow the messageBar order used by MessageContent. faintColor
                    // fills the long third slot and true is the fourth flag. onClick, onLongClick,
                    // onDismiss and onActionClick fill the onDismiss, onAction, onClose and onUndo
                    // slots in turn.
                    Analytics.messageBar(
                            "Test message",
                            showIcon,
                            faintColor,
                            true,
                            onClick,
                            actions,
                            onLongClick,
                            onDismiss,
                            onActionClick,
                            modifier,
                            composer,
                            920350134);
                } else {
                    composer.L();
                }
                return Unit.a;
            }
        }
    }
}
