/*
 * Holds the arguments of one button call and replays them when invoked as a Kotlin two-argument
 * function with a composer and an integer flag. Both constructors fill the same four fields, and
 * invoke reads mode to pick the target. Any mode other than 0 falls to the default branch.
 */
package app.ui.compose4;

import app.ui.common2.ActionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ingredients.ui.VelroVioUi;

/**
 * The constructor's parameter order picks the target. (modifier, function, changed) sets mode 1
 * and draws VelroVioButton, while (function, modifier, changed) sets mode 0 and draws
 * ActionButton.
 */
public final class ActionLambda implements Function2 {
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 content;
    public final int changed;

    public ActionLambda(androidx.compose.ui.Modifier modifier, Function0 function, int changed) {
        this.mode = 1;
        this.modifier = modifier;
        this.content = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // mode is read once, and both branches build the flag word the same way. They differ only
        // in which button function receives the composer.
        int mode = this.mode;
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (mode) {
            case 0: {
                // Bit 0 is ORed into the stored word before x1.p_2.k, so a stored 4 goes in as 5.
                // The incoming flag is only unboxed, so a non-Integer argument throws
                // ClassCastException.
                int changed = x1.p_2.k(this.changed | 1);
                ActionKt.ActionButton(changed, this.modifier, this.content, composer);
                return Unit.INSTANCE;
            }
            default: {
                int changed = x1.p_2.k(this.changed | 1);
                VelroVioUi.VelroVioButton(changed, this.modifier, this.content, composer);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionLambda(Function0 function, androidx.compose.ui.Modifier modifier, int changed) {
        this.mode = 0;
        this.content = function;
        this.modifier = modifier;
        this.changed = changed;
    }
}
