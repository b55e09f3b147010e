/*
 * Multi-purpose two-argument callback. Variant 1 is a coroutine-context fold step; the other
 * variants are composable renders that pair the stored value with the boolean flag. The composable
 * branches cast the first argument to the composer, unbox the second as an Integer without using
 * it, and call one UI function. The fold branch reads and shrinks a shared k0_2 holder, so one
 * instance must serve a whole fold for its bookkeeping to hold.
 */
package app.effects2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat.list.UiHelpers;
import app.search.brand.Letter;
import app.shared.AppHelpers;
import app.sunscreen.SunscreenTip;
import app.text2.TextSource;
import app.lootbox.LootboxItem;
import app.ui3.ScreenContent;
import app.ui.components2.UiComponents;
import app.ui.compose2.UiUtilsKt;
import app.config3.AuthorizationType;
import renreno.RenreNoKt;
import fd0.y;
import app.util4.k0_2;
import androidx.compose.ui.graphics.Shape;
import x1.o_2;
import x1.p_2;

public final class EffectLambda implements Function2 {
    /**
     * Passed to every composable branch. In variant 1 it decides whether element.K() is added
     * instead of the raw element.
     */
    public final boolean flag;
    public final int variant;
    public final Object value;

    /**
     * Fixes variant 1, the context-fold branch, so callers need not supply the variant.
     */
    public EffectLambda(k0_2 ref, boolean flag) {
        this.variant = 1;
        this.value = ref;
        this.flag = flag;
    }

    /**
     * The third int is ignored; variant alone picks the branch in invoke.
     */
    public EffectLambda(Object value, boolean flag, int unused, int variant) {
        this.variant = variant;
        this.value = value;
        this.flag = flag;
    }

    /**
     * Same as the previous constructor with flag and value swapped; the third int is ignored here
     * too.
     */
    public EffectLambda(boolean flag, Object value, int unused, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                SunscreenTip sunscreenTip = (SunscreenTip) this.value;
                ((Integer) obj2).intValue();
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                AppHelpers.showSunscreenTip(sunscreenTip, flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                // acc is the context built so far and element the next one. Returning the new
                // accumulator gives the (acc, element) -> acc shape that CoroutineContext.fold
                // expects.
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                k0_2 ref = (k0_2) this.value;
                // Elements that are not y are appended to the accumulator unchanged.
                if (!(element instanceof y)) {
                    return acc.plus(element);
                }
                // If ref.a holds nothing under this key, the element is added as is, or as K()
                // when flag is set.
                if (((CoroutineContext) ref.a).get(element.getKey()) == null) {
                    y child;
                    if (this.flag) {
                        child = (y) ((y) element).K();
                    } else {
                        child = (y) element;
                    }
                    return acc.plus(child);
                }
                // Otherwise the key is removed from ref.a and U() of the element is added. After
                // the fold, ref.a therefore keeps only the keys that no y element matched.
                ref.a = ((CoroutineContext) ref.a).minusKey(element.getKey());
                return acc.plus(((y) element).U());
            }
            case 2: {
                Letter letter = (Letter) this.value;
                ((Integer) obj2).intValue();
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                UiHelpers.LetterBadge(letter, flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 function1 = (Function1) this.value;
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                ((Integer) obj2).intValue();
                // Argument order differs in this branch: the changed flags come first and the flag
                // last.
                UiComponents.UvIndexWarning(changed, function1, composer, flag);
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 function0 = (Function0) this.value;
                ((Integer) obj2).intValue();
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                UiUtilsKt.AnimatedFadeVisibility(flag, function0, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Shape shape = (Shape) this.value;
                ((Integer) obj2).intValue();
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                UiUtilsKt.StatusBadge(flag, shape, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                TextSource textSource = (TextSource) this.value;
                ((Integer) obj2).intValue();
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                ScreenContent.ErrorCaption(textSource, flag, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                LootboxItem lootboxItem = (LootboxItem) this.value;
                ((Integer) obj2).intValue();
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                AuthorizationType.LootboxCard(lootboxItem, flag, composer, changed);
                return Unit.INSTANCE;
            }
            // Variant 8 and every other unlisted value render AnswerIcon; value must be an Integer
            // or null.
            default: {
                Integer num = (Integer) this.value;
                ((Integer) obj2).intValue();
                int changed = p_2.k(1);
                o_2 composer = (o_2) obj;
                boolean flag = this.flag;
                RenreNoKt.AnswerIcon(num, flag, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
