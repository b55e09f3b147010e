/*
 * Renders one of four composables chosen by kind. Each gets the stored Modifier and Function1 plus
 * the composer taken from the first invoke argument. Kinds 0 to 2 show the intro animation, the
 * add-brand section and the animation runner, and any other kind shows the bottom navigation bar.
 */
package app.belrevel;

import app.executor.AppUtilsKt;
import app.dalmezo.AnimationRunner;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import x1.o_2;
import x1.p_2;

public final class DispatchingLambda implements Function2 {
    public final Function1 block;
    public final int kind;
    public final Modifier state;

    public DispatchingLambda(int flags, int kind, Modifier state, Function1 block) {
        this.kind = kind;
        this.state = state;
        this.block = block;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        o_2 composer = (o_2) p1;
        int flags = ((Number) p2).intValue();
        switch (kind) {
            case 0:
                // Kinds 0 to 2 pass p_2.k(7) and the default branch passes p_2.k(1), whatever int
                // arrives in p2.
                flags = p_2.k(7);
                MysteryComposablesKt.showIntroAnimation(state, block, composer, flags);
                return Unit.INSTANCE;
            case 1:
                flags = p_2.k(7);
                AppUtilsKt.AddBrandSection(state, block, composer, flags);
                return Unit.INSTANCE;
            case 2:
                flags = p_2.k(7);
                AnimationRunner.Animation(state, block, composer, flags);
                return Unit.INSTANCE;
            default:
                flags = p_2.k(1);
                app.util3.AppUtilsKt.BottomNavigationBar(state, block, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
