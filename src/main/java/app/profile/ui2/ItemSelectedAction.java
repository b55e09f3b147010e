/*
 * Zero-argument click handler that sends one fixed event to a callback. The kind picks the event:
 * 0 is the next-click event, 1–6 are events from the dalmezo package, 7–14 are profile events,
 * 15–17 are scan-help choices, 18 is the scan click, and 19–21 are search intents. Any other
 * value, including negatives or values above 21, sends the back-pressed event. Each call invokes
 * onSelected exactly once with a singleton event and returns Unit.
 */
package app.profile.ui2;

import app.home.OnScanClickEvent;
import app.intro.OnNextClickEvent;
import app.dalmezo.OnBackClickEvent;
import app.dalmezo.OnFavoriteClickEvent;
import app.dalmezo.OnIngredientsClickEvent;
import app.dalmezo.OnScanAgainClickEvent;
import app.dalmezo.OnSeeAllRecommendationsClickEvent;
import app.dalmezo.OnShareClickEvent;
import app.profile2.OnEditProfileClickEvent;
import app.profile2.OnFavoritesClickEvent;
import app.profile2.OnHistoryClickEvent;
import app.profile2.OnPrivacyPolicyClickEvent;
import app.profile2.OnRateAppClickEvent;
import app.profile2.OnSettingsClickEvent;
import app.profile2.OnSupportClickEvent;
import app.profile2.OnTermsClickEvent;
import app.scanhelp.OnCameraClickEvent;
import app.scanhelp.OnGalleryClickEvent;
import app.scanhelp.OnManualSearchClickEvent;

import search.intent.OnBackPressedEvent;
import search.intent.OnClearQueryEvent;
import search.intent.OnFilterClickEvent;
import search.intent.OnSearchSubmitEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectedAction implements Function0 {
    /**
     * Receives the chosen event; whatever it returns is discarded.
     */
    public final Function1 onSelected;
    /**
     * The kind is fixed at construction and is never range-checked, so an unknown value falls to
     * the default branch rather than failing.
     */
    public final int kind;

    public ItemSelectedAction(Function1 onSelected, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onSelected.invoke(OnNextClickEvent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 1 to 6 send, in order, back, share, scan again, favorite, see all
            // recommendations and ingredients.
            case 1:
                onSelected.invoke(OnBackClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                onSelected.invoke(OnShareClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                onSelected.invoke(OnScanAgainClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                onSelected.invoke(OnFavoriteClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                onSelected.invoke(OnSeeAllRecommendationsClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                onSelected.invoke(OnIngredientsClickEvent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 7 to 14 send the profile events. For example, new ItemSelectedAction(cb, 9)
            // passes OnHistoryClickEvent to cb.
            case 7:
                onSelected.invoke(OnEditProfileClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                onSelected.invoke(OnSettingsClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                onSelected.invoke(OnHistoryClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                onSelected.invoke(OnFavoritesClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                onSelected.invoke(OnSupportClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                onSelected.invoke(OnPrivacyPolicyClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                onSelected.invoke(OnTermsClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                onSelected.invoke(OnRateAppClickEvent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 15 to 17 send the scan-help choices: camera, gallery and manual search.
            case 15:
                onSelected.invoke(OnCameraClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                onSelected.invoke(OnGalleryClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                onSelected.invoke(OnManualSearchClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                onSelected.invoke(OnScanClickEvent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 19 to 21 send the search intents. The back-pressed intent has no number of its
            // own and is reached only through default.
            case 19:
                onSelected.invoke(OnClearQueryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                onSelected.invoke(OnSearchSubmitEvent.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                onSelected.invoke(OnFilterClickEvent.INSTANCE);
                return Unit.INSTANCE;
            // Any kind not listed above, such as 22 or -1, ends here.
            default:
                onSelected.invoke(OnBackPressedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
