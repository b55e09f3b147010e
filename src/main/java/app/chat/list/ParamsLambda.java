/*
 * Captures the arguments of one of three composable calls so that the call can be repeated later
 * as a Function2 of a composer and an int. The kind field picks the target: 0 calls
 * UiHelpers.actionCard, 1 calls ActionKt.actionText, and any other value calls
 * RenreNoKt.AnswerCard. Fields are stored as Object or Function and cast back in invoke, so each
 * kind needs field values of the types its target takes.
 */
package app.chat.list;

import renreno.RenreNoKt;

import app.dispatch4.UiHelpers;
import app.domain.RenreNo;
import app.ui.common2.ActionKt;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import product.ui.SimpleProductItemUi;

import androidx.compose.ui.graphics.Shape;


import x1.o_2;
import x1.p_2;

public final class ParamsLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object item;
    public final boolean flag;
    public final Object extra;
    public final kotlin.Function callback;
    public final int changed;
    public final int defaults;

    /**
     * General constructor with the caller's kind; item, extra and callback must match that kind's
     * casts in invoke, or a ClassCastException is thrown there, not here.
     */
    public ParamsLambda(Modifier modifier, Object item, boolean flag, Object extra, kotlin.Function callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.item = item;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * actionCard-only constructor that fixes kind at 0; its order differs from the general one,
     * with flag first and modifier fifth.
     */
    public ParamsLambda(boolean flag, ImmutableList item, LazyListState extra, Function1 callback, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.flag = flag;
        this.item = item;
        this.extra = extra;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable is recomposed with the captured arguments
        switch (this.kind) {
            case 0:
                // The incoming int is unboxed but not passed on; the captured changed value with
                // its lowest bit set goes through p_2.k, e.g. 6 becomes 7, and defaults is passed
                // as it is.
                o_2 composer = (o_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = p_2.k(this.changed | 1);
                UiHelpers.actionCard(this.flag, (ImmutableList) this.item, (LazyListState) this.extra, (Function1) this.callback, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.a;
            case 1:
                o_2 composer2 = (o_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = p_2.k(this.changed | 1);
                ActionKt.actionText(this.modifier, (SimpleProductItemUi) this.item, this.flag, (Function0) this.extra, (Function0) this.callback, composer2, updateChangedFlags2, this.defaults);
                return Unit.a;
            // Every kind other than 0 or 1 lands here, negative values included, and expects a
            // RenreNo item and a Shape extra.
            default:
                o_2 composer3 = (o_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = p_2.k(this.changed | 1);
                RenreNoKt.AnswerCard(this.modifier, (RenreNo) this.item, this.flag, (Shape) this.extra, (Function1) this.callback, composer3, updateChangedFlags3, this.defaults);
                return Unit.a;
        }
    }
}
