/*
 * Holds the arguments of one composable call and replays it when invoked with a Composer and an
 * Integer; switchCase picks which of four composables runs. The three constructors fill the same
 * fields, and invoke casts content and action to the types that case expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.sunscreen2;

import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dalmezo.AnimationRunner;


import app.util3.AppUtilsKt;

import androidx.compose.ui.Modifier;

import app.fold.VerticalAlignment2;

import app.ui.compose2.UiUtilsKt;

import app.ui.components2.UiComponents;

import ingredient.match.MatchRecommendationUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    /**
     * 0 runs QuestionsList, 1 FilterChipButton and 2 AnimatedLabel; 3 and any other value reach
     * TipItem.
     */
    public final int switchCase;

    public final int firstValue;
    public final int secondValue;

    public final boolean flag;

    public final Object content;

    public final Object action;

    /**
     * Always case 2: label becomes content, index becomes action, and version and isSelected land
     * in firstValue and secondValue despite their names.
     */
    public DeferredComposable(Modifier label, String index, boolean categoryId, int version, int isSelected) {
        this.switchCase = 2;
        this.content = label;
        this.action = index;
        this.flag = categoryId;
        this.firstValue = version;
        this.secondValue = isSelected;
    }

    /**
     * Always case 0; the changed argument is not stored.
     */
    public DeferredComposable(int firstValue, int secondValue, boolean flag, ImmutableList content, Function1 action, int changed) {
        this.switchCase = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.content = content;
        this.action = action;
    }

    /**
     * Lets the caller pick switchCase, which cases 1 and 3 need because no other constructor sets
     * them.
     */
    public DeferredComposable(Object content, boolean flag, Object action, int firstValue, int secondValue, int switchCase) {
        this.switchCase = switchCase;
        this.content = content;
        this.flag = flag;
        this.action = action;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchCase) {
            case 0:
                ImmutableList productRows = (ImmutableList) this.content;
                Function1 listener = (Function1) this.action;
                // obj must be a Composer; the cast of obj2 below throws unless it is an Integer,
                // and its value is then unused.
                Composer composerImpl = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other cases, the flags here are a fixed updateChangedFlags(1), while
                // firstValue and secondValue go in as ordinary arguments.
                AppUtilsKt.QuestionsList(this.firstValue, this.secondValue, this.flag, productRows, listener, composerImpl, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                Modifier productData = (Modifier) this.content;
                Function0 imageColors = (Function0) this.action;
                Composer changedBits = (Composer) obj;
                ((Integer) obj2).getClass();
                // firstValue with bit 0 set becomes the changed flags; here they come first, ahead
                // of secondValue and the Modifier.
                UiComponents.FilterChipButton(RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1), this.secondValue, productData, imageColors, changedBits, this.flag);
                return unit;
            case 2:
                Modifier productData2 = (Modifier) this.content;
                String selectedSuggestion = (String) this.action;
                Composer contentColor = (Composer) obj;
                ((Integer) obj2).getClass();
                AnimationRunner.AnimatedLabel(productData2, selectedSuggestion, this.flag, contentColor, RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1), this.secondValue);
                return unit;
            default:
                MatchRecommendationUi recommendation = (MatchRecommendationUi) this.content;
                VerticalAlignment2 alignment = (VerticalAlignment2) this.action;
                Composer cyanColor = (Composer) obj;
                ((Integer) obj2).getClass();
                UiUtilsKt.TipItem(recommendation, this.flag, alignment, cyanColor, RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1), this.secondValue);
                return unit;
        }
    }
}
