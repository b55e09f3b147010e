/*
 * Defers a counter-related composable call. Kind 0, set by the two-argument constructor, calls
 * UiHelpers.StateIndicator, and kind 1, set by the three-argument constructor, calls
 * CountViews.Counter.
 */
package app.ui.widgets;

import app.ui.compose3.UiHelpers;
import app.ui.counter.CountViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.o_2;
import x1.p_2;

public final class CountLambda implements Function2 {

    public final int kind;
    public final int count;
    public final boolean enabled;
    
    public CountLambda(int count, int unused, boolean enabled)
    {
        this.kind = 1;
        this.count = count;
        this.enabled = enabled;
    }

    public CountLambda(int count, boolean enabled)
    {
        this.kind = 0;
        this.enabled = enabled;
        this.count = count;
    }
    
    @Override
    public final Object invoke(Object composerArg,Object changedArg)
    {
        o_2 composer = (o_2)composerArg;
        int updatedFlags;
        switch(kind) {
        case 0:
            // Here count serves as the change value: with count = 4 the value given to p_2.k is 5.
            updatedFlags = p_2.k(this.count | 1);
            UiHelpers.StateIndicator(updatedFlags, composer, this.enabled);

            return Unit.INSTANCE;
        default:
            updatedFlags = p_2.k(1);
            // Here count is passed as-is, and the change value is always p_2.k(1).
            CountViews.Counter(this.count, updatedFlags, composer, this.enabled);
            
            return Unit.INSTANCE;
        }
    }

}
