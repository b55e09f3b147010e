package app.product.submit

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.navigation5.AuthorizationScreen
import app.navigation5.DetailsScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.MyReviewsScreen
import app.navigation5.NotificationsScreen
import app.navigation5.UserInformationScreen
import app.profile.contract.NavigateToFavorites
import app.profile.contract.NavigateToHistory
import app.profile.contract.NavigateToMyReviews
import app.profile.contract.NavigateToNotifications
import app.profile.contract.NavigateToSkinProfileDetails
import app.profile.contract.NavigateToUserInformation
import app.profile.contract.NavigateToPaywall
import app.profile.contract.NavigateToSkinProfile
import app.profile.contract.ShowErrorDialog
import app.profile2.NavigateToSocial
import app.profile2.NavigateToWeb
import app.profile2.NavigationEvent
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import product2.PeltaViaDetailsBackType

/**
 * Carries out one effect of the profile tab's view model: the tab's destinations (the skin & hair profile's
 * questionnaire or, filled in, its details; history, favourites, paywall, my reviews, notifications, name & avatar, sign-in) are
 * pushed on [navigator], web pages open in a Custom Tab, social links in the app that handles them, the error sheet in
 * [messageHost]; sharing sends the app's store page, and sign-out is on the manage-account screen ([settingsScreen]).
 */
fun handleProfileEffect(
    effect: NavigationEvent,
    navigator: Navigator,
    favoritesScreen: Screen,
    context: Context,
    skinProfileScreen: Screen,
    historyScreen: Screen,
    settingsScreen: Screen,
    paywallScreen: Screen,
    messageHost: DialogHost,
) {
    when (effect) {
        NavigateToSkinProfile -> navigator.push(skinProfileScreen)
        NavigateToHistory -> navigator.push(historyScreen)
        NavigateToFavorites -> navigator.push(favoritesScreen)
        NavigateToPaywall -> navigator.push(paywallScreen)
        NavigationEvent.OpenLogout -> navigator.push(settingsScreen)
        NavigationEvent.OpenLogin -> navigator.push(ScreenRegistry.get(AuthorizationScreen()))
        NavigateToSkinProfileDetails -> navigator.push(ScreenRegistry.get(DetailsScreen(PeltaViaDetailsBackType.POP)))
        NavigateToMyReviews -> navigator.push(ScreenRegistry.get(MyReviewsScreen.INSTANCE))
        NavigateToNotifications -> navigator.push(ScreenRegistry.get(NotificationsScreen.INSTANCE))
        NavigateToUserInformation -> navigator.push(ScreenRegistry.get(UserInformationScreen.INSTANCE))
        is NavigateToWeb -> CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(effect.webPage))
        is NavigateToSocial -> view(context, Intent(Intent.ACTION_VIEW, Uri.parse(effect.social.value)))
        is ShowErrorDialog -> messageHost.show(ScreenRegistry.get(ErrorBottomSheetDialogScreen(effect.errorDialogType)) as ContentSpec)
        NavigationEvent.OpenSharing -> view(
            context,
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}"),
                null,
            ),
        )
        else -> Unit
    }
}

/** Starts [intent] from [context]; nothing happens when no app handles it. */
private fun view(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}
