/*
 * Zero-argument action that sends one fixed event to an onEvent callback, the event chosen by the
 * kind given at construction. Most kinds send a shared singleton event. Kinds 15 and 24 build a
 * ProductMatchTypeClick for hair or skin, and kind 19 builds UpdateRefresh(true), anew on each
 * call. One class serves many buttons, each instance holding its own kind, and invoke always
 * returns Unit.
 */
package app.ui.layout;

import app.actions5.ActionsBack;
import app.actions5.ActionsClose;
import app.actions5.UpdateRefresh;
import app.base3.BaseOne;
import app.base3.BaseTwo;
import app.brand2.BrandFirst;
import app.brand2.BrandSecond;
import app.brand2.BrandThird;
import app.dismiss.DismissAction;
import app.ingredient2.IngredientDetails;
import app.login2.LoginStart;
import app.myreview.MyReviewFirst;
import app.myreview.MyReviewLast;
import app.paywall.CloseAction;
import app.paywall.OpenPaywallAction;
import app.dalmezo.ProductMatchTypeClick;
import app.dalmezo.SafetyInfoTap;
import app.dalmezo.SafetyLegendTap;
import app.dalmezo.SafetyRatingTap;
import app.dalmezo.SafetyScoreTap;
import app.profile2.ProfileDelete;
import app.profile2.ProfileEdit;
import app.profile2.ProfileHelp;
import app.profile2.ProfileLogout;
import app.profile2.ProfileSettings;
import app.profile2.ProfileSupport;

import ingredient.match.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import update.error.UpdateErrorAction;

public final class NavigationEventAction implements Function0 {
    /**
     * Kinds 0 to 28 map to distinct events; any other value, negatives and 29 upward included,
     * falls to ProfileLogout.
     */
    public final int kind;
    /**
     * Called exactly once per invoke, with the event as its only argument.
     */
    public final Function1 onEvent;

    /**
     * The callback comes first and the kind second, the reverse of the field order.
     */
    public NavigationEventAction(Function1 onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind selects which event is sent to onEvent
        switch (this.kind) {
            // Kinds 0 and 1 send ProductTab constants, not event singletons, so onEvent receives
            // both sorts of value.
            case 0:
                this.onEvent.invoke(ProductTab.SAFETY_RATING);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(ProductTab.SKIN_HAIR_MATCH);
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(SafetyInfoTap.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(SafetyLegendTap.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onEvent.invoke(SafetyRatingTap.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 7 send BrandFirst, BrandThird and BrandSecond in that order, so the
                // kind numbers do not follow the names.
                this.onEvent.invoke(BrandFirst.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onEvent.invoke(BrandThird.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onEvent.invoke(BrandSecond.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(MyReviewFirst.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onEvent.invoke(MyReviewLast.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onEvent.invoke(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onEvent.invoke(UpdateErrorAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onEvent.invoke(BaseOne.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onEvent.invoke(BaseTwo.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.onEvent.invoke(SafetyScoreTap.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                // A new ProductMatchTypeClick is made on every invoke; kind 24 does the same with
                // LoadState.SKIN.
                ProductMatchTypeClick productMatchTypeClick = new ProductMatchTypeClick(LoadState.HAIR);
                this.onEvent.invoke(productMatchTypeClick);
                return Unit.INSTANCE;
            // ProfileSettings sits at 16, while the other profile events take kinds 25 to 28 and
            // the default branch.
            case 16:
                this.onEvent.invoke(ProfileSettings.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke(LoginStart.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(ActionsBack.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                // Each call makes a fresh UpdateRefresh that carries true.
                UpdateRefresh updateRefresh = new UpdateRefresh(true);
                this.onEvent.invoke(updateRefresh);
                return Unit.INSTANCE;
            case 20:
                this.onEvent.invoke(ActionsClose.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.onEvent.invoke(OpenPaywallAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.onEvent.invoke(CloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.onEvent.invoke(IngredientDetails.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                ProductMatchTypeClick productMatchTypeClick2 = new ProductMatchTypeClick(LoadState.SKIN);
                this.onEvent.invoke(productMatchTypeClick2);
                return Unit.INSTANCE;
            case 25:
                this.onEvent.invoke(ProfileEdit.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.onEvent.invoke(ProfileHelp.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke(ProfileSupport.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke(ProfileDelete.INSTANCE);
                return Unit.INSTANCE;
            // Catches every kind outside 0 to 28, so a wrong kind sends ProfileLogout instead of
            // throwing.
            default:
                this.onEvent.invoke(ProfileLogout.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
