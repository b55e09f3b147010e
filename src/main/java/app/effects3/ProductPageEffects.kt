package app.effects3

/*
 * The product details page's effects that ProductViewModel sends besides the navigation ones of app.dalmezo
 * (ReviewEffect, which EffectHandler turns into navigation). These are not ReviewEffects: the page reads the ones it
 * acts on (ScrollToTop) and lets the others pass, as EffectHandler has no branch for them.
 */

/** The page was scrolled down (the header's progress went above 0): the offer header is hidden. */
object HideOfferHeader

/** The bottom bar is shown or hidden. */
sealed class BottomBarChangeVisibilityEvent {
    /** The page is back at its top: the bottom bar shows again ([visible]). */
    data class InHighQualityRecommendationBlockChangedVisibility(val visible: Boolean) : BottomBarChangeVisibilityEvent()
}

object OpenCheckoutDialog

data class OpenAddProductForm(val productId: String)

data class OpenUserNoteDialog(val productId: String)

object OpenUserRecentProductAction

object OpenInAppReview

object OpenFeedback

/** Scroll the page back to its top. */
object ScrollToTop

data class OpenEditProductForm(val productId: String)

data class OpenAddSelectAllDialog(val productId: String)

/** A recommended product's action button (its heart) was tapped. */
data class UpdateRecommendationAction(val productId: String)

/**
 * A dismissed dialog of the details page reported to its view model (EffectHandler hands it to the error sheet):
 * kind 1 is the error sheet's "Try again": the view model loads the product again (OnResume).
 */
class DialogDismissLambda(private val store: ProductViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> store.onAction(app.dalmezo.OnResume)
            else -> throw AssertionError(kind)
        }
    }
}
