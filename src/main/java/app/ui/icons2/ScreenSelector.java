/*
 * A click handler that turns a fixed integer into one event and delivers it to the onEvent
 * callback. The events cover screen, review item, settings, subscription, purchase, profile,
 * history, ingredient, refresh, scan, rating, home and search. The integer is set once at
 * construction, so an instance sends the same kind of event on every invoke, and invoke always
 * returns Unit.
 */
package app.ui.icons2;

import avatar.ProfileIconOne;
import avatar.ProfileIconTwo;
import app.crop.SettingsIconFour;
import app.crop.SettingsIconOne;
import app.crop.SettingsIconThree;
import app.crop.SettingsIconTwo;
import app.crop.TakeExtraPhotoClick;
import app.dialogs.HistoryIconOne;
import app.ingredient.IngredientContentOne;
import app.ingredient.IngredientContentTwo;
import ingredients.state.FallbackIconOne;
import app.review3.ItemIconOne;
import app.review3.ItemIconThree;
import app.review3.ItemIconTwo;
import app.location.state.SearchIconOne;
import app.location.state.SearchIconTwo;
import app.login2.HomeIconOne;
import mysterybox.state.PurchaseIconOne;
import mysterybox.state.PurchaseIconTwo;
import profile.RatingIconOne;
import scan.ScanIconOne;
import scan.ScanIconTwo;
import app.state3.ScreenIconFour;
import app.state3.ScreenIconOne;
import app.state3.ScreenIconThree;
import app.state3.ScreenIconTwo;
import subscription.SubscriptionIconOne;
import subscription.SubscriptionIconTwo;
import app.navigation3.UpdateRefresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenSelector implements Function0 {
    // Selects which event is passed to the callback
    public final int type;
    public final Function1 onEvent;

    /**
     * The callback comes first and the selector second. Values 0 to 28 pick a specific event, and
     * anything else, negative numbers included, falls to the default.
     */
    public ScreenSelector(Function1 function1, int i) {
        this.type = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Cases 0 to 3 send the four screen icon events in order.
            case 0:
                this.onEvent.invoke(ScreenIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(ScreenIconTwo.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(ScreenIconThree.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(ScreenIconFour.INSTANCE);
                return Unit.INSTANCE;
            // Cases 4 to 6 send the three review item events.
            case 4:
                this.onEvent.invoke(ItemIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onEvent.invoke(ItemIconTwo.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onEvent.invoke(ItemIconThree.INSTANCE);
                return Unit.INSTANCE;
            // Settings cases are not in name order: 7 sends SettingsIconOne, 8 SettingsIconTwo, 9
            // SettingsIconFour and 11 SettingsIconThree, with the extra photo click at 10 between
            // them.
            case 7:
                this.onEvent.invoke(SettingsIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(SettingsIconTwo.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onEvent.invoke(SettingsIconFour.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onEvent.invoke(TakeExtraPhotoClick.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onEvent.invoke(SettingsIconThree.INSTANCE);
                return Unit.INSTANCE;
            // Subscription events run in reverse: 12 sends SubscriptionIconTwo and 13 sends
            // SubscriptionIconOne.
            case 12:
                this.onEvent.invoke(SubscriptionIconTwo.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onEvent.invoke(SubscriptionIconOne.INSTANCE);
                return Unit.INSTANCE;
            // Both 14 and 16 send PurchaseIconOne, with PurchaseIconTwo at 15, so editing one of
            // these cases does not change what the other sends.
            case 14:
                this.onEvent.invoke(PurchaseIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onEvent.invoke(PurchaseIconTwo.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.onEvent.invoke(PurchaseIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke(ProfileIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(ProfileIconTwo.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onEvent.invoke(HistoryIconOne.INSTANCE);
                return Unit.INSTANCE;
            // Ingredient content events are reversed too: 20 sends IngredientContentTwo and 21
            // sends IngredientContentOne.
            case 20:
                this.onEvent.invoke(IngredientContentTwo.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.onEvent.invoke(IngredientContentOne.INSTANCE);
                return Unit.INSTANCE;
            // This is the only case that builds a new event on each call instead of passing a
            // shared INSTANCE, and it always passes true to UpdateRefresh.
            case 22:
                this.onEvent.invoke(new UpdateRefresh(true));
                return Unit.INSTANCE;
            // 23 sends ScanIconTwo, ahead of 24 sending ScanIconOne.
            case 23:
                this.onEvent.invoke(ScanIconTwo.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.onEvent.invoke(ScanIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.onEvent.invoke(RatingIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.onEvent.invoke(HomeIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke(SearchIconOne.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke(SearchIconTwo.INSTANCE);
                return Unit.INSTANCE;
            // Reached for every value outside 0 to 28, such as 29 or -1, which send
            // FallbackIconOne rather than failing.
            default:
                this.onEvent.invoke(FallbackIconOne.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
