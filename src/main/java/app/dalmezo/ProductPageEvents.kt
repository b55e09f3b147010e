package app.dalmezo

/*
 * The product page's events (ReviewEvent) that carry no data, as ProductViewModel.onAction and the
 * page's click handlers send them; and the effects (ReviewEffect) EffectHandler turns into navigation.
 */

/** The page was started: load the product tab. */
object OnStart : ReviewEvent

/** The page was resumed: fetch the product again and rebuild the tab. */
object OnResume : ReviewEvent

/** Refresh coming from history. */
object OnRefreshHistory : ReviewEvent

/** Retry of the product match after an error. */
object OnRetryClick : ReviewEvent

object OnCheckout : ReviewEvent

object OnAddProduct : ReviewEvent

object OnAddNote : ReviewEvent

object OnOpenFaq : ReviewEvent

object OnOpenHelp : ReviewEvent

object OnRateApp : ReviewEvent

object OnFeedback : ReviewEvent

/** Scroll to the top (also shows the bottom bar again). */
object OnScrollToTop : ReviewEvent

object OnProductHeaderClick : ReviewEvent

object OnLoadRecommendations : ReviewEvent

object OnCancelRequest : ReviewEvent

object OnSelectAll : ReviewEvent

/** A dialog of the page was closed. */
object OnClose : ReviewEvent

/** The page's first composition (EffectCoroutine kind 0). */
object OnLaunched : ReviewEvent

/** The page was shown (EffectLambda kind 0). */
object OnScreenShown : ReviewEvent

/** Header actions of the product page. */
object OnBackClickEvent : ReviewEvent

object OnShareClickEvent : ReviewEvent

object OnScanAgainClickEvent : ReviewEvent

object OnFavoriteClickEvent : ReviewEvent

object OnIngredientsClickEvent : ReviewEvent

/** Taps on the safety-rating block: info button, legend, rating, score. */
object SafetyInfoTap : ReviewEvent

object SafetyLegendTap : ReviewEvent

object SafetyRatingTap : ReviewEvent

object SafetyScoreTap : ReviewEvent

/** Which recommendations to load. */
enum class RecommendationRequest { ALL }

/** Effects without data. */
object OpenDefaultProvider : ReviewEffect

object OpenFallbackTarget : ReviewEffect

object OpenNextTarget : ReviewEffect

object NavigateBack : ReviewEffect

/** Shows the "skin & hair profile not filled" dialog; its result comes back as ParseNotFilledQuestionnaireDialogResult. */
object ShowNotFilledQuestionnaireDialog : ReviewEffect

/** Closes the page's open dialog. */
object OnDismissDialog : ReviewEffect

/** the skin helper was asked for from the product page, with the page's [request]. */
data class OnSkinHelperRequest(val request: Any?) : ReviewEvent
