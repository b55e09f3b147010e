/*
 * Defines the profile tab, both its tab-bar entry and its screen content. The content renders
 * PremiumSettingsViewModel state through ProfileContent and sends user actions back through
 * vm.pushAction. Effects from the view model are collected and passed to handleProfileEffect. That
 * call receives the navigator, the destination screens resolved ahead of time, the context and the
 * message host.
 */
package app.product.submit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.item.ItemType
import app.item.KeyedItem
import app.paywall.PaywallSource
import app.profile.ui.ProfileContent
import app.screens.FavoritesScreenProvider
import app.screens.HistoryScreenProvider
import app.screens.PaywallScreenProvider
import app.screens.SettingsScreenProvider
import app.screens.SkinProfileScreenProvider
import app.ui.CollectEffects
import app.ui.LocalMessageHost
import app.ui.TabItem
import app.ui.rememberNavigator
import cafe.adriel.voyager.core.registry.rememberScreen
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * As a data object there is a single instance, and it is identified by ItemType.PROFILE.
 */
data object ProfileTabScreen : KeyedItem {
    override val type: ItemType = ItemType.PROFILE

    @Composable
    override fun createTabItem() = TabItem(index = 4, title = stringResource(R.string.profile_toolbar_title))

    @Composable
    override fun Content() {
        // Hilt supplies the view model scoped to the nearest ViewModelStoreOwner, so
        // recompositions reuse the same instance.
        val vm = hiltViewModel<PremiumSettingsViewModel>()

        // Collection of the state follows the lifecycle and pauses while it is below STARTED.
        val state by vm.state.collectAsStateWithLifecycle()

        val navigator = rememberNavigator(this)
        val messageHost = LocalMessageHost.current

        // Destinations are resolved from the Voyager screen registry and remembered, so
        // recompositions do not rebuild them.
        val skinProfileScreen = rememberScreen(SkinProfileScreenProvider)
        val historyScreen = rememberScreen(HistoryScreenProvider)
        val favoritesScreen = rememberScreen(FavoritesScreenProvider)
        val settingsScreen = rememberScreen(SettingsScreenProvider)
        // The paywall provider is tagged with PaywallSource.PROFILE, marking this tab as where the
        // paywall was opened.
        val paywallScreen = rememberScreen(PaywallScreenProvider(PaywallSource.PROFILE))

        val context = LocalContext.current
        val modifier = Modifier.focusRequester(FocusRequester())

        ProfileContent(state, vm::pushAction, modifier)

        // Each effect emitted on vm.effects is handled here, together with everything
        // handleProfileEffect needs to navigate, open pages or show messages.
        CollectEffects(vm.effects, null, null, null) { effect ->
            handleProfileEffect(
                effect,
                navigator,
                favoritesScreen,
                context,
                skinProfileScreen,
                historyScreen,
                settingsScreen,
                paywallScreen,
                messageHost,
            )
        }
    }
}
