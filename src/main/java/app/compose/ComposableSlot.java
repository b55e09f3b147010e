/*
 * Adapts one of twenty-seven composable calls to a two-argument function, so it can be passed
 * wherever a Function2 is expected. A constructor stores a variant number, two values and a
 * handler. Each call to invoke casts its first argument to the composer type and switches on
 * variant. The variant decides which composable receives the stored values and in what order. The
 * stored values must be the types the chosen branch casts them to, or the call fails with a
 * ClassCastException; on success the result is always Unit.INSTANCE.
 */
package app.compose;

import kotlinx.collections.immutable.ImmutableList;
import android.net.Uri;
import avatar.AvatarSize;
import app.util4.SkinCareUtils;
import chat.ChatMessageList;
import chatitems.ChatMessageItem;
import app.ui.common.ComposeUtils;
import app.dialog.DialogHostKt;
import explore.ExploreScreenKt;
import app.explore.ExploreState;
import functions.BooleanTransform;
import graphics.ListenerHolder;
import handlers.ActionHandler;
import helpers.CoroutineHelpers;
import productHistory.HistoryScreenState;
import hitresult.HitResult;
import ingredients.state.AllIngredientsStateUi;
import ingredient.match.RenraTorTab;
import ingredient.match.ProductMatchHeaderUi;
import ingredient.match.ProductSkinMatchTagUi;
import ingredient.match.SkinMatchTab;
import matchui.MatchComposables;
import mysterybox.state.MysteryLootBoxState;
import app.belrevel.MysteryComposablesKt;
import app.lottie.state.MysteryDescriptionState;
import productrequest.ProductRequestSource;
import app.productui2.ProductUtils;
import app.dalmezo.AnimationRunner;
import app.dalmezo.DalmeZoRatingStateUi;
import app.productui.ProductUiUtils;
import app.profile2.ProfileState;
import app.ui.components3.PurchaseMapper;
import app.ui.components3.UiComponentsKt;
import registry.ClassRegistry;
import review.ui.ReviewDetailsState;
import runtime.ComposeUpdater;
import safetyui.DalmeZoComposables;
import scansource.ScanSource;
import shared.SharedComposables;
import app.login2.SkinHelperState;
import storage.DbUtil;
import app.questionnaire.items.SuggestionUi;
import support.AppHelpers;
import tags.ProgressTag;
import app.ui4.UiHelpersKt;
import app.thread.ThreadTopicUi;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSlot implements Function2 {

    /**
     * Selects the branch in invoke: 0 through 25 each name one composable, and any other value,
     * negative ones included, falls through to the default action chip.
     */
    public final int variant;
    /**
     * Usually the Modifier handed to the composable, but for variants 4, 6, 7, 8, 11, 12, 13, 16,
     * 17 and 23 it carries a state, list, string or other first argument instead.
     */
    public final Object back;
    /**
     * The main content value, such as a state object, Uri or string; in variant 8 it is itself
     * cast to Function0.
     */
    public final Object data;
    /**
     * Stored as an ActionHandler but cast differently per variant: to Function0 in variants 1 and
     * 20, to f2.d_2 in variant 16, and to Function1 in every other branch.
     */
    public final ActionHandler onSettle;

    /**
     * Puts the first argument in data and the Modifier in back, and the last int becomes variant.
     * Because the next constructor takes Object in the same slot, Java overload resolution picks
     * this one whenever the second argument's static type is Modifier.
     */
    public ComposableSlot(Object obj, Modifier modifier2, ActionHandler actionHandler, int i, int i2) {
        this.variant = i2;
        this.data = obj;
        this.back = modifier2;
        this.onSettle = actionHandler;
    }

    /**
     * Casts obj to the composer type and dispatches on variant; every branch ends its call with a
     * constant passed through ComposeUpdater.updateChangedFlags and then returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                // Passes 65 where most branches pass 1; variants 15, 16 and 20 also use their own
                // constants (7, 385 and 49), so these stay tied to the callee each branch names.
                ClassRegistry.renderThreadTopic((Modifier) back, (ThreadTopicUi) data, (Function1) onSettle, composer, ComposeUpdater.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                // Data leads and the Modifier trails here, unlike variant 0 where the Modifier
                // comes first; variants 14, 19, 20, 21 and 25 also put data first, so argument
                // order has to be checked per branch.
                SkinCareUtils.ImagePreview((Uri) data, (Function0) onSettle, (Modifier) back, composer2, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                x1.o_2 composer3 = (x1.o_2) obj;
                CoroutineHelpers.showProgress((ProgressTag) data, (Modifier) back, (Function1) onSettle, composer3, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                x1.o_2 composer4 = (x1.o_2) obj;
                DbUtil.ScanSourceContent((Modifier) back, (ScanSource) data, (Function1) onSettle, composer4, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                x1.o_2 composer5 = (x1.o_2) obj;
                MysteryComposablesKt.MysteryDescription((MysteryDescriptionState) back, (AvatarSize) data, (Function1) onSettle, composer5, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                x1.o_2 composer6 = (x1.o_2) obj;
                CoroutineHelpers.HistoryScreen((Modifier) back, (HistoryScreenState) data, (Function1) onSettle, composer6, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                x1.o_2 composer7 = (x1.o_2) obj;
                ComposeUtils.ListenerContent((jy.u_2) back, (ListenerHolder) data, (Function1) onSettle, composer7, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                x1.o_2 composer8 = (x1.o_2) obj;
                SharedComposables.ChatMessageRow((ChatMessageList) back, (ChatMessageItem) data, (Function1) onSettle, composer8, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                x1.o_2 composer9 = (x1.o_2) obj;
                // Both stored values go through as non-Modifier types: back as id0.i and data as a
                // Function0, with the handler last.
                AppHelpers.CallbackSection((id0.i) back, (Function0) data, (Function1) onSettle, composer9, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                x1.o_2 composer10 = (x1.o_2) obj;
                MatchComposables.StateContent((Modifier) back, (lu.w_2) data, (Function1) onSettle, composer10, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                x1.o_2 composer11 = (x1.o_2) obj;
                ExploreScreenKt.ExploreScreen((Modifier) back, (ExploreState) data, (Function1) onSettle, composer11, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                x1.o_2 composer12 = (x1.o_2) obj;
                SharedComposables.ProductRowSection((ImmutableList) back, (ProductRequestSource) data, (Function1) onSettle, composer12, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                x1.o_2 composer13 = (x1.o_2) obj;
                ProductUiUtils.MysteryLootBox((MysteryLootBoxState) back, (AvatarSize) data, (Function1) onSettle, composer13, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                x1.o_2 composer14 = (x1.o_2) obj;
                SkinCareUtils.SkinHelperSection((SkinHelperState) back, (ProductRequestSource) data, (Function1) onSettle, composer14, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                x1.o_2 composer15 = (x1.o_2) obj;
                AnimationRunner.runAnimation((AllIngredientsStateUi) data, (Function1) onSettle, (Modifier) back, composer15, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                x1.o_2 composer16 = (x1.o_2) obj;
                MatchComposables.ProductMatchHeader((Modifier) back, (ProductMatchHeaderUi) data, (Function1) onSettle, composer16, ComposeUpdater.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 16:
                x1.o_2 composer17 = (x1.o_2) obj;
                // The only branch that casts back to String and onSettle to f2.d_2, so a slot
                // built for variant 16 needs a string in back and that handler type.
                DialogHostKt.DialogHost((String) back, (BooleanTransform) data, (f2.d_2) onSettle, composer17, ComposeUpdater.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 17:
                x1.o_2 composer18 = (x1.o_2) obj;
                ProductUtils.RenraTorTabRow((RenraTorTab) back, (ListenerHolder) data, (Function1) onSettle, composer18, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                x1.o_2 composer19 = (x1.o_2) obj;
                CoroutineHelpers.RenraTorTabContent((Modifier) back, (RenraTorTab) data, (Function1) onSettle, composer19, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                x1.o_2 composer20 = (x1.o_2) obj;
                AppHelpers.ProfileSection((ProfileState) data, (Function1) onSettle, (Modifier) back, composer20, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                x1.o_2 composer21 = (x1.o_2) obj;
                // The handler is a Function0 here and sits after the Modifier, with data in front.
                CoroutineHelpers.HitResultRow((HitResult) data, (Modifier) back, (Function0) onSettle, composer21, ComposeUpdater.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 21:
                x1.o_2 composer22 = (x1.o_2) obj;
                UiHelpersKt.TextRow((String) data, (Function1) onSettle, (Modifier) back, composer22, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                x1.o_2 composer23 = (x1.o_2) obj;
                PurchaseMapper.mapTab((Modifier) back, (SkinMatchTab) data, (Function1) onSettle, composer23, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 23:
                x1.o_2 composer24 = (x1.o_2) obj;
                ProductUtils.SkinMatchTagRow((ProductSkinMatchTagUi) back, (ListenerHolder) data, (Function1) onSettle, composer24, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                x1.o_2 composer25 = (x1.o_2) obj;
                DalmeZoComposables.DalmeZoRating((Modifier) back, (DalmeZoRatingStateUi) data, (Function1) onSettle, composer25, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                x1.o_2 composer26 = (x1.o_2) obj;
                PurchaseMapper.mapReview((ReviewDetailsState) data, (Function1) onSettle, (Modifier) back, composer26, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Reached for variant 26 and for any variant outside 0 to 25.
            default:
                x1.o_2 composer27 = (x1.o_2) obj;
                UiComponentsKt.actionChip((Modifier) back, (SuggestionUi) data, (Function1) onSettle, composer27, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores its first argument as back and its second as data, the reverse of the first
     * constructor. Example: if the second argument is statically typed Modifier, the call binds to
     * the constructor above instead, and that value lands in back rather than data.
     */
    public ComposableSlot(Object obj, Object obj2, ActionHandler actionHandler, int i, int i2) {
        this.variant = i2;
        this.back = obj;
        this.data = obj2;
        this.onSettle = actionHandler;
    }

    /**
     * Takes data first, the handler second and the Modifier last; the handler's position keeps
     * this overload distinct from the other two.
     */
    public ComposableSlot(Object obj, ActionHandler actionHandler, Modifier modifier2, int i, int i2) {
        this.variant = i2;
        this.data = obj;
        this.onSettle = actionHandler;
        this.back = modifier2;
    }
}
