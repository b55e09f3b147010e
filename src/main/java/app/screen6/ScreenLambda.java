/*
 * Two-variant composable lambda that draws one row. Kind 0 passes a CategoryUi to
 * UiComponents.CategoryRow; any other kind passes a Marker to AnimationRunner.MarkerRow. Both
 * receive the stored content callback, the composer and flags computed from p_2.k.
 */
package app.screen6;

import app.category.CategoryUi;
import app.marker2.Marker;
import app.dalmezo.AnimationRunner;
import app.ui.compose6.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    /**
     * Its type must match kind: CategoryUi for 0, Marker otherwise; a mismatch throws
     * ClassCastException inside invoke.
     */
    public final Object state;
    public final Function1 content;

    /**
     * The extra int is accepted but not stored.
     */
    public ScreenLambda(Object state, Function1 content, int extra, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                CategoryUi category = (CategoryUi) state;
                o_2 categoryComposer = (o_2) obj;
                ((Integer) obj2).getClass();

                // The flags come from p_2.k with a fixed argument; the Integer passed in is only
                // cast, not used.
                int thisInstructionWasCalled = p_2.k(1);

                UiComponents.CategoryRow(category, content, categoryComposer, thisInstructionWasCalled);

                return Unit.INSTANCE;
            default:
                Marker marker = (Marker) state;
                o_2 markerComposer = (o_2) obj;
                ((Integer) obj2).getClass();

                // Same fixed flag derivation as the category branch.
                int thisInstructionWasCalled2 = p_2.k(1);

                AnimationRunner.MarkerRow(marker, content, markerComposer, thisInstructionWasCalled2);

                return Unit.INSTANCE;
        }
    }
}
