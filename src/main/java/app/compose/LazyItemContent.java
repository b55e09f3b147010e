/*
 * Supplies per-item content for lazy lists, with one class serving nine kinds of row. Each
 * instance holds a variant number and the backing list. Invoke receives the item scope, the item
 * index, the composer and a flags int, and fills in the flags from the scope and the index. It
 * then either takes the early branch or reads the element at that index and renders the row
 * composable for that variant. The element cast must match the variant, and an index outside the
 * list throws IndexOutOfBoundsException from List.get.
 */
package app.compose;

import base.LambdaBase;
import app.community6.CommunityMessageUi;
import app.community6.CommunityQuestionLoading;
import app.community6.CommunityTopicUi;
import components.UiComponents;
import functions.QuadFunction;
import info.InfoRowItem;
import app.util3.AwaitAllHelper;
import app.ui.compose2.UiUtilsKt;
import app.layout.PlaceholderRows;
import app.layout.UnitLambda;
import app.productreview.ListItem;
import q2.q0_2;
import questions.UiHelpers;
import runtime.ComposerEmpty;
import shared.SharedComposables;
import app.bridge.NoopTag;
import app.preview.ColorPalette;
import app.fold.ModifierCompanion;
import app.tasks.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LazyItemContent extends LambdaBase implements QuadFunction {

    /**
     * Picks the row type: 0 and 7 are message rows, 1 list items, 2 to 4 question items, 5 topic
     * rows and 6 tag rows, and any other value, negatives included, gives info rows.
     */
    public final int variant;
    /**
     * Only read by index here; its elements must be the type the variant casts to, for example
     * CommunityMessageUi for variants 0 and 7.
     */
    public final List items;

    /**
     * The 4 passed to the superclass equals the number of parameters invoke takes.
     */
    public LazyItemContent(int i, List list) {
        super(4);
        this.variant = i;
        this.items = list;
    }

    /**
     * Arguments arrive as scope, index, composer and flags, in that order; index and flags come
     * boxed as Number and are unboxed with intValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                x1.o_2 composer = (x1.o_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When neither bit of mask 6 is set, the scope adds 4 if composer.f returns true
                // for it and 2 otherwise, so exactly one of those two bits ends up set.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(lazyItemScope) ? 4 : 2;
                }
                // The index fills the 48 field the same way, adding 32 if composer.d returns true
                // for it and 16 otherwise; bits the caller already set are left untouched.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // Mask 147 keeps bits 1, 2, 16 and 128, and the test needs 2, 16 and 128 set with
                // 1 clear. Example: caller flags 128, f false adds 2 and d false adds 16, giving
                // 146, so composer.y decides. Caller flags 0 can only become 18, 20, 34 or 36,
                // never 146, so that row is always rendered.
                if ((intValue2 & 147) == 146 && composer.y()) {
                    composer.L();
                    break;
                } else {
                    // The element is fetched only on this path, so the early branch never touches
                    // the list; each branch passes its own fixed key to R.
                    CommunityMessageUi communityMessageUi = (CommunityMessageUi) this.items.get(intValue);
                    composer.R(776181860);
                    // Passes the message, then true and three nulls, then 448 and 56 as the
                    // trailing ints; variant 7 makes the same call and differs only in the outer
                    // modifier call around the surface-colored background.
                    UiUtilsKt.MessageRowWithActions(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, ColorPalette.surfaceColor, q0_2.a), 16, 0.0f, 2), communityMessageUi, true, null, null, null, composer, 448, 56);
                    composer.p(false);
                    break;
                }
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                x1.o_2 composer2 = (x1.o_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if ((intValue4 & 147) == 146 && composer2.y()) {
                    composer2.L();
                    break;
                } else {
                    ListItem listItem = (ListItem) this.items.get(intValue3);
                    composer2.R(-350542065);
                    // intValue4 & 14 keeps bits 2, 4 and 8, the part of the flags filled in from
                    // the scope, and passes it on along with the scope itself.
                    AwaitAllHelper.showItem(lazyItemScope2, listItem, null, composer2, intValue4 & 14, 2);
                    composer2.p(false);
                    break;
                }
            case 2:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                x1.o_2 composer3 = (x1.o_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.f(lazyItemScope3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.d(intValue5) ? 32 : 16;
                }
                if ((intValue6 & 147) == 146 && composer3.y()) {
                    composer3.L();
                    break;
                } else {
                    CommunityQuestionLoading communityQuestionLoading = (CommunityQuestionLoading) this.items.get(intValue5);
                    composer3.R(299872450);
                    // Unlike variants 3 and 4, the modifier first goes through an extra layout
                    // call with 16 and 0.0f before reaching the scope; the rest of the call,
                    // including the trailing 0 and 124, is shared by all three question variants.
                    UiHelpers.QuestionItem(androidx.compose.animation.b_2.b(androidx.compose.foundation.lazy.a_2.a(lazyItemScope3, androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 16, 0.0f, 2), null, null, 7), null, 3), communityQuestionLoading, null, null, null, null, null, composer3, 0, 124);
                    composer3.p(false);
                    break;
                }
            case 3:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue7 = ((Number) obj2).intValue();
                x1.o_2 composer4 = (x1.o_2) obj3;
                int intValue8 = ((Number) obj4).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer4.f(lazyItemScope4) ? 4 : 2;
                }
                if ((intValue8 & 48) == 0) {
                    intValue8 |= composer4.d(intValue7) ? 32 : 16;
                }
                if ((intValue8 & 147) == 146 && composer4.y()) {
                    composer4.L();
                    break;
                } else {
                    CommunityQuestionLoading communityQuestionLoading2 = (CommunityQuestionLoading) this.items.get(intValue7);
                    composer4.R(279290739);
                    // Identical to variant 4 apart from the key passed to R just above.
                    UiHelpers.QuestionItem(androidx.compose.animation.b_2.b(androidx.compose.foundation.lazy.a_2.a(lazyItemScope4, ModifierCompanion.INSTANCE, null, null, 7), null, 3), communityQuestionLoading2, null, null, null, null, null, composer4, 0, 124);
                    composer4.p(false);
                    break;
                }
            case 4:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope5 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue9 = ((Number) obj2).intValue();
                x1.o_2 composer5 = (x1.o_2) obj3;
                int intValue10 = ((Number) obj4).intValue();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer5.f(lazyItemScope5) ? 4 : 2;
                }
                if ((intValue10 & 48) == 0) {
                    intValue10 |= composer5.d(intValue9) ? 32 : 16;
                }
                if ((intValue10 & 147) == 146 && composer5.y()) {
                    composer5.L();
                    break;
                } else {
                    CommunityQuestionLoading communityQuestionLoading3 = (CommunityQuestionLoading) this.items.get(intValue9);
                    composer5.R(1014348773);
                    UiHelpers.QuestionItem(androidx.compose.animation.b_2.b(androidx.compose.foundation.lazy.a_2.a(lazyItemScope5, ModifierCompanion.INSTANCE, null, null, 7), null, 3), communityQuestionLoading3, null, null, null, null, null, composer5, 0, 124);
                    composer5.p(false);
                    break;
                }
            case 5:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope6 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue11 = ((Number) obj2).intValue();
                x1.o_2 composer6 = (x1.o_2) obj3;
                int intValue12 = ((Number) obj4).intValue();
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer6.f(lazyItemScope6) ? 4 : 2;
                }
                if ((intValue12 & 48) == 0) {
                    intValue12 |= composer6.d(intValue11) ? 32 : 16;
                }
                if ((intValue12 & 147) == 146 && composer6.y()) {
                    composer6.L();
                    break;
                } else {
                    CommunityTopicUi communityTopicUi = (CommunityTopicUi) this.items.get(intValue11);
                    composer6.R(-967267091);
                    // The scope-derived modifier goes first and the topic second, followed by
                    // true, two nulls and the trailing 384 and 24.
                    SharedComposables.TopicRow(androidx.compose.foundation.lazy.a_2.a(lazyItemScope6, ModifierCompanion.INSTANCE, null, null, 7), communityTopicUi, true, null, null, composer6, 384, 24);
                    composer6.p(false);
                    break;
                }
            case 6:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope7 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue13 = ((Number) obj2).intValue();
                x1.o_2 composer7 = (x1.o_2) obj3;
                int intValue14 = ((Number) obj4).intValue();
                if ((intValue14 & 6) == 0) {
                    intValue14 |= composer7.f(lazyItemScope7) ? 4 : 2;
                }
                if ((intValue14 & 48) == 0) {
                    intValue14 |= composer7.d(intValue13) ? 32 : 16;
                }
                if ((intValue14 & 147) == 146 && composer7.y()) {
                    composer7.L();
                    break;
                } else {
                    NoopTag noopTag = (NoopTag) this.items.get(intValue13);
                    composer7.R(1063738618);
                    // Last-row status is measured against PlaceholderRows.placeholders rather than
                    // items, so it depends on that list's size. Example: with three placeholders,
                    // only index 2 counts as last.
                    boolean isLast = intValue13 == PlaceholderRows.placeholders.size() - 1;
                    // This inner R and the p(false) just below enclose the remembered callback,
                    // and they close before the outer p(false) after TagRow.
                    composer7.R(172865931);
                    Object remembered = composer7.H();
                    // Only when the value read through composer.H equals ComposerEmpty.EMPTY is
                    // UnitLambda.INSTANCE chosen and passed to composer.b0; otherwise the value
                    // already read is used as the callback.
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = UnitLambda.INSTANCE;
                        composer7.b0(remembered);
                    }
                    composer7.p(false);
                    // isLast goes in the fifth position, the remembered callback in the second,
                    // and 48 and 44 are the trailing ints for this call.
                    AppUtils.TagRow(noopTag, (Function1) remembered, null, null, isLast, null, composer7, 48, 44);
                    composer7.p(false);
                    break;
                }
            case 7:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope8 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue15 = ((Number) obj2).intValue();
                x1.o_2 composer8 = (x1.o_2) obj3;
                int intValue16 = ((Number) obj4).intValue();
                if ((intValue16 & 6) == 0) {
                    intValue16 |= composer8.f(lazyItemScope8) ? 4 : 2;
                }
                if ((intValue16 & 48) == 0) {
                    intValue16 |= composer8.d(intValue15) ? 32 : 16;
                }
                if ((intValue16 & 147) == 146 && composer8.y()) {
                    composer8.L();
                    break;
                } else {
                    CommunityMessageUi communityMessageUi2 = (CommunityMessageUi) this.items.get(intValue15);
                    composer8.R(1598613664);
                    // Same message row as variant 0 on the same surface-colored background, but
                    // wrapped by a different outer modifier call that takes four values, 16, 8, 16
                    // and 16.
                    UiUtilsKt.MessageRowWithActions(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, ColorPalette.surfaceColor, q0_2.a), 16, 8, 16, 16), communityMessageUi2, true, null, null, null, composer8, 448, 56);
                    composer8.p(false);
                    break;
                }
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope9 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue17 = ((Number) obj2).intValue();
                x1.o_2 composer9 = (x1.o_2) obj3;
                int intValue18 = ((Number) obj4).intValue();
                if ((intValue18 & 6) == 0) {
                    intValue18 |= composer9.f(lazyItemScope9) ? 4 : 2;
                }
                if ((intValue18 & 48) == 0) {
                    intValue18 |= composer9.d(intValue17) ? 32 : 16;
                }
                if ((intValue18 & 147) == 146 && composer9.y()) {
                    composer9.L();
                    break;
                } else {
                    InfoRowItem infoRowItem = (InfoRowItem) this.items.get(intValue17);
                    composer9.R(184052777);
                    // Only the element and the composer are passed, with 0 as the final int; the
                    // scope is not given to this row.
                    UiComponents.InfoRow(infoRowItem, composer9, 0);
                    composer9.p(false);
                    break;
                }
        }
        // Every branch, the early one included, breaks out of the switch to this single return.
        return Unit.INSTANCE;
    }
}
