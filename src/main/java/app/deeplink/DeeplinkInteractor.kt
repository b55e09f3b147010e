package app.deeplink

import android.net.Uri
import app.premium.PremiumSource
import app.screen2.DeepLinkData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import product3.ProductId

/** The deep links the home screen is to follow: each link handed in is taken once (an equal one again too), none replayed. */
class DeeplinkInteractor {
    private val pending = Channel<DeepLinkData?>(Channel.UNLIMITED)

    val deeplinkFlow: Flow<DeepLinkData?> = pending.receiveAsFlow()

    /**
     * The link of an ACTION_VIEW intent (MainActivity's yy.DeepLinkAction, handed on by the main view model).
     * The code names no scheme or host, so any link is read by its path: `.../product/{id}` (or `products`) opens that
     * product, `.../profile` the profile (its `source` query naming the app.premium.PremiumSource it opens with);
     * anything else, or no link, is invalid.
     */
    fun onDeepLink(uri: Uri?) {
        val segments = uri?.pathSegments.orEmpty().let { path -> listOfNotNull(uri?.host) + path }
        val product = segments.indexOfFirst { it == "product" || it == "products" }
        pending.trySend(when {
            product >= 0 && product + 1 < segments.size -> DeepLinkData.Product(ProductId(segments[product + 1]))
            "profile" in segments ->
                DeepLinkData.Profile(PremiumSource.entries.firstOrNull { it.name.equals(uri?.getQueryParameter("source"), true) })
            else -> DeepLinkData.Invalid
        })
    }
}
