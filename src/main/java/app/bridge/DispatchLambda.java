/*
 * Bundles up to three arguments and a flags word with a kind selector, so a later two-argument
 * call can render one of twelve targets with them. invoke casts the first argument to Composer and
 * unboxes and drops the second. It then picks the target by kind and casts arg0, arg1 and arg2 to
 * whatever types that target needs. The casts happen only at call time, so a field holding the
 * wrong type for its kind fails there with ClassCastException rather than in a constructor. Most
 * branches fold flags into updateChangedFlags(flags | 1); cases 2, 5 and 8 handle it differently.
 */
package app.bridge;

import app.productreview.Product;
import androidx.compose.ui.Modifier;


import app.shared.AppHelpers;

import app.text2.AvatarBase;

import app.text2.TextSource;

import app.ui.common.ComposeUtils;

import app.ui.compose3.UiHelpers;

import app.ui.components2.UiComponents;

import app.ui.content.ProductItemsKt;

import app.render.SortStyle;

import app.ui2.UiModel;

import app.ui3.ScreenContent;

import app.crop.CropScreenState;

import app.lootbox.LootboxItem;

import app.location.AppUtil;

import app.metrics.ProductMetrics;

import app.questionnaire.items.QuestionItemUi;

import app.util3.AppUtilsKt;

import items.ItemModel;

import itemstates.ItemState;

import avatar.AvatarSize;

import itemrender.ItemRenderer;

import androidx.compose.ui.graphics.Shape;

import compose.Composer;

import compose.RecomposeScopeImplKt;

import helpers.CoroutineHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    // Selects which composable this lambda calls
    public final int kind;

    /**
     * Its type depends on kind: a QuestionItemUi in the default branch, a String for 2 and 9, a
     * Product for 0 and a ContentState for 1.
     */
    public final Object arg0;

    /**
     * A Modifier for 0 to 5, 8, 9 and the default, but a Function1 for 7 and 10 and an AvatarSize
     * for 6.
     */
    public final Object arg1;

    /**
     * Holds the target's trailing argument, such as a Function1 callback in the default branch, a
     * Shape for 8 and 9, a SortStyle for 4 or a String for 10.
     */
    public final Object arg2;

    /**
     * Changed flags as given by the caller; most branches pass flags | 1 to updateChangedFlags, so
     * 0 becomes 1 and 6 becomes 7.
     */
    public final int flags;

    /**
     * Parameter order is arg0, arg2, arg1, so a caller passing values positionally must follow
     * that order, not the field order.
     */
    public DispatchLambda(final Object arg0, final Object arg2, final Object arg1, final int flags, final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.flags = flags;
    }

    /**
     * Fills the same fields as the first constructor but takes the Modifier first; kind is still
     * the last parameter.
     */
    public DispatchLambda(final Modifier arg1, final Object arg0, final Object arg2, final int flags, final int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Assigns the same fields as the constructor above; flags and kind are the last two ints.
     */
    public DispatchLambda(final Modifier arg1, final Object arg0, final Object arg2, final int n, final int flags, final int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * Fixes kind to 2 and stores the Modifier in arg1, the slot that case 2 casts to Modifier for
     * ActionButton.
     */
    public DispatchLambda(final String arg0, final int flags, final Function0 arg2, final Modifier arg3, final int n) {
        this.kind = 2;
        this.arg0 = arg0;
        this.flags = flags;
        this.arg2 = arg2;
        this.arg1 = arg3;
    }

    /**
     * Fixes kind to 1, matching the ContentState, Modifier and Function1 casts made in case 1.
     */
    public DispatchLambda(final ContentState arg0, final Modifier arg1, final Function1 arg2, final int flags) {
        super();
        this.kind = 1;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        switch (kind) {
            // Any kind outside 0 to 10, for example 11 or -1, lands here and renders
            // QuestionItemPreview.
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                UiHelpers.QuestionItemPreview((Modifier)this.arg1, (QuestionItemUi)this.arg0, (Function1)this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 10: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                UiComponents.UserProfileAvatar((AvatarBase)this.arg0, (String)this.arg2, (Function1)this.arg1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 9: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                UiHelpers.ProductImageFromUrl((Modifier)this.arg1, (String)this.arg0, (Shape)this.arg2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 8: {
                final Composer composer4 = (Composer)o;
                ((Integer)o2).intValue();
                // ProductImage here and StatusPanel in case 5 take a constant
                // updateChangedFlags(1), plus the raw flags as an extra trailing argument.
                UiHelpers.ProductImage((Modifier)this.arg1, (app.util5.AppUtils)this.arg0, (Shape)this.arg2, composer4, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return (Object)Unit.INSTANCE;
            }
            case 7: {
                final Composer composer5 = (Composer)o;
                ((Integer)o2).intValue();
                AppUtil.LocationBadge((ItemModel)this.arg0, (ItemState)this.arg2, (Function1)this.arg1, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 6: {
                final Composer composer6 = (Composer)o;
                ((Integer)o2).intValue();
                ItemRenderer.renderItem((LootboxItem)this.arg0, (TextSource)this.arg2, (AvatarSize)this.arg1, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 5: {
                final Composer composer7 = (Composer)o;
                ((Integer)o2).intValue();
                ScreenContent.StatusPanel((Modifier)this.arg1, (CropScreenState)this.arg0, (Function1)this.arg2, composer7, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return (Object)Unit.INSTANCE;
            }
            case 4: {
                final Composer composer8 = (Composer)o;
                ((Integer)o2).intValue();
                ComposeUtils.SortSelector((Modifier)this.arg1, (UiModel)this.arg0, (SortStyle)this.arg2, composer8, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 3: {
                final Composer composer9 = (Composer)o;
                ((Integer)o2).intValue();
                ProductItemsKt.ProductMetricsCard((Modifier)this.arg1, (ProductMetrics)this.arg0, (Function1)this.arg2, composer9, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 2: {
                final Composer composer10 = (Composer)o;
                ((Integer)o2).intValue();
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final int flags = this.flags;
                final Function0 function0 = (Function0)this.arg2;
                // ActionButton receives flags as an ordinary second parameter rather than merged
                // into the changed flags, which stay fixed at updateChangedFlags(1).
                AppUtilsKt.ActionButton((String)this.arg0, flags, function0, (Modifier)this.arg1, composer10, updateChangedFlags);
                return (Object)Unit.INSTANCE;
            }
            case 1: {
                final Composer composer11 = (Composer)o;
                ((Integer)o2).intValue();
                CoroutineHelpers.showContent((ContentState)this.arg0, (Modifier)this.arg1, (Function1)this.arg2, composer11, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
            case 0: {
                final Composer composer12 = (Composer)o;
                ((Integer)o2).intValue();
                AppHelpers.showProductImage((Product)this.arg0, (Function0)this.arg2, (Modifier)this.arg1, composer12, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            }
        }
    }
}
