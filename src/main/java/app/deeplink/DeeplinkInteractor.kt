package app.deeplink

import android.net.Uri
import app.premium.PremiumSource
import app.screen2.DeepLinkData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import product3.ProductId

/** The deep link the home screen is to follow: null until one arrives. */
class DeeplinkInteractor {
    private val pending = MutableStateFlow<DeepLinkData?>(null)

    val deeplinkFlow: StateFlow<DeepLinkData?> get() = pending

    /**
     * Job 7: the link of an ACTION_VIEW intent (MainActivity's yy.DeepLinkAction, handed on by the main view model).
     * The code names no scheme or host, so any link is read by its path: `.../product/{id}` (or `products`) opens that
     * product, `.../profile` the profile (its `source` query naming the app.premium.PremiumSource it opens with);
     * anything else, or no link, is invalid.
     */
    fun onDeepLink(uri: Uri?) {
        val segments = uri?.pathSegments.orEmpty().let { path -> listOfNotNull(uri?.host) + path }
        val product = segments.indexOfFirst { it == "product" || it == "products" }
        pending.value = when {
            product >= 0 && product + 1 < segments.size -> DeepLinkData.Product(ProductId(segments[product + 1]))
            "profile" in segments ->
                DeepLinkData.Profile(PremiumSource.entries.firstOrNull { it.name.equals(uri?.getQueryParameter("source"), true) })
            else -> DeepLinkData.Invalid
        }
    }
}
