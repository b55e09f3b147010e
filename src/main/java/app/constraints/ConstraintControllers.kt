/*
 * Checks links against a fixed allow-list and maps a link's text to a deep-link action. The
 * allow-list is set once in the constructor and only read by isAllowedUri, and parseDeepLink does
 * not consult it.
 */
package app.constraints

import android.net.Uri
import app.deeplink.BannerClosed
import app.deeplink.BannerShown
import app.deeplink.Close
import app.deeplink.DeepLinkAction
import app.deeplink.NoAction
import app.deeplink.OnboardingShown
import app.deeplink.Open
import app.deeplink.Purchase
import app.deeplink.ShowPrivacy
import app.deeplink.ShowTerms
import app.deeplink.SignInWithGoogle

class ConstraintControllers {

    val controllers: List<*>

    /**
     * Link prefixes accepted by [isAllowedUri].
     */
    constructor() {
        // Scheme entries keep the "://" suffix and the others are bare authorities; isAllowedUri
        // casts each entry to String.
        controllers = listOf("appscheme://", "redirect.example", "app.example")
    }

    /**
     * Whether the uri's non-empty scheme, or its non-empty authority, matches one of the allowed link prefixes.
     */
    fun isAllowedUri(uri: Uri): Boolean {
        val scheme = uri.scheme ?: ""
        val authority = uri.authority ?: ""

        return controllers.any { controller ->
            scheme.isNotEmpty() && (controller as String).equals("$scheme://", ignoreCase = true)
        } || controllers.any { controller ->
            authority.isNotEmpty() && (controller as String).equals(authority, ignoreCase = true)
        }
    }

    /**
     * Tests run top to bottom and the first hit wins, so a uri containing both "close" and
     * "purchase" yields Close.
     */
    fun parseDeepLink(uri: Uri): DeepLinkAction = when {
        uri.toString().contains("show_terms") -> ShowTerms
        uri.toString().contains("show_privacy") -> ShowPrivacy
        uri.toString().contains("statistic") -> {
            val trackingName = uri.getQueryParameter("amplitude_event_name") ?: ""
            // An unknown event name gives NoAction without trying the later branches.
            when (trackingName) {
                "show_banner" -> BannerShown(uri.getQueryParameter("banner_id") ?: "")
                "tap_close_banner" -> BannerClosed(uri.getQueryParameter("banner_id") ?: "")
                "show_onboarding" -> OnboardingShown(uri.getQueryParameter(
                    "onboarding_id") ?: "",
                    uri.getQueryParameter("step") ?: ""
                )
                else -> NoAction
            }
        }
        uri.toString().contains("close") -> Close
        uri.toString().contains("purchase") || uri.toString().contains("getpremium") -> {
            Purchase(uri.lastPathSegment ?: "")
        }
        uri.toString().contains("open") -> {
            Open(uri.getQueryParameter("path") ?: "")
        }
        uri.toString().contains("sign_in_with_google") -> SignInWithGoogle
        else -> NoAction
    }
}
