/*
 * Captures the arguments of one ArgumentValidator.Content call and replays them when invoked as a
 * two-argument function. The composer comes from the first argument, and the second argument is
 * not read.
 */
package animatedcontent;

import androidx.compose.ui.Modifier;
import app.mystery.GameButtonControl;
import app.presenter.SwipeController;
import composables.ArgumentValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import runtime.Composer;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final GameButtonControl shape;
    /**
     * Holds the SwipeController passed as the second constructor argument; it is handed to Content
     * in second position.
     */
    public final SwipeController tonalElevation;
    public final Function1 transition;
    public final boolean visible;

    public ContentLambda(Modifier modifier2, SwipeController swipeController, boolean z, GameButtonControl gameButtonControl, boolean z2, Function1 function1, int i) {
        this.modifier = modifier2;
        this.tonalElevation = swipeController;
        this.visible = z;
        this.shape = gameButtonControl;
        this.selected = z2;
        this.transition = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are recomputed from the fixed value 1 on each call instead of being taken from
        // obj2, so the caller's changed value has no effect on the call below.
        int changedFlags = ComposeUpdater.updateChangedFlags(1);
        ArgumentValidator.Content(this.modifier, this.tonalElevation, this.visible, this.shape, this.selected, this.transition, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
