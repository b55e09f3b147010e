/*
 * Draws the profile tab as one vertically scrolling column of tappable rows. It builds everything
 * from the given state and holds no state of its own beyond the scroll position. Each tap becomes
 * one action object handed to onAction. Flags in the state decide which rows appear: the account
 * rows by authorization, the premium block by isPremium, the privacy row by hasPrivacySettings and
 * the sync note by showPremiumSyncToast.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile2.OnFavoritesClickEvent
import app.profile2.OnHistoryClickEvent
import app.profile2.OnNotificationsClickEvent
import app.profile2.OnPrivacyPolicyClickEvent
import app.profile2.OnSettingsClickEvent
import app.profile2.OnSupportClickEvent
import app.profile2.OnTermsClickEvent
import app.profile2.ProfileAction
import app.profile2.ProfileEdit
import app.profile2.ProfileLogout
import app.profile2.ProfileState
import app.theme.AppTypography
import app.ui.compose4.SettingsSectionLambda
import app.ui.settings.SettingsDestination
import app.ui.settings.UserState
import app.ui.text.asString
import auth.SignInClicked
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import status.LoadingStatus
import ui.state.AnonymousState
import ui.state.LoggedInState

/**
 * The profile tab's content: the account (name & avatar and manage account when signed in, else sign in), the premium item
 * (its trial or plain texts; hidden for premium users), the profile's items (the skin & hair profile and my reviews as
 * app.ui.compose4.SettingsSectionLambda draws them) and the social links. Each click hands its action to
 * [onAction] (PremiumSettingsViewModel.pushAction).
 */
@Composable
fun ProfileContent(state: ProfileState, onAction: (Any) -> Unit, modifier: Modifier = Modifier) {
    // Padding comes after verticalScroll, so it lies inside the scrolled content and moves with it
    // instead of staying fixed at the edges.
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Worked out once and reused by the account rows and by the profile section further down.
        val signedIn = state.authorizationType == LoggedInState.INSTANCE
        if (signedIn) {
            Item(stringResource(R.string.profile_toolbar_title)) { onAction(ProfileEdit) }
            Item(stringResource(R.string.settings_item_manage_account)) { onAction(ProfileLogout) }
        } else if (state.authorizationType == AnonymousState.INSTANCE) {
            Item(stringResource(R.string.auth_sign_in_title)) { onAction(SignInClicked) }
        }
        // The whole column is the tap target, so tapping the label, the title or the description
        // all send Upgrade.
        if (!state.isPremium) {
            Column(Modifier.fillMaxWidth().clickable { onAction(ProfileAction.Upgrade) }.padding(vertical = 12.dp)) {
                Text(stringResource(R.string.settings_premium_label), style = AppTypography.label)
                // Title and description are texts the state carries and asString resolves here, so
                // which wording shows is decided where the state is built.
                Text(state.premiumItemTitle.asString(), style = AppTypography.title)
                Text(state.premiumItemDescription.asString(), style = AppTypography.body)
            }
        }
        // The skin & hair profile row (marked while the profile is empty) and, signed in, my reviews below it.
        SettingsSectionLambda(
            if (state.hasPeltaViaProfile) null else UserState,
            signedIn,
            { destination: SettingsDestination -> onAction(destination) },
            state.profileLoadingStatus != LoadingStatus.Idle,
        )(this)
        // These rows always show; each sends a data object, so whoever handles onAction can match
        // them by identity.
        Item(stringResource(R.string.settings_item_notifications)) { onAction(OnNotificationsClickEvent) }
        Item(stringResource(R.string.history_toolbar_title)) { onAction(OnHistoryClickEvent) }
        Item(stringResource(R.string.history_segment_favorites)) { onAction(OnFavoritesClickEvent) }
        Item(stringResource(R.string.settings_item_support)) { onAction(OnSupportClickEvent) }
        Item(stringResource(R.string.settings_item_pp)) { onAction(OnPrivacyPolicyClickEvent) }
        Item(stringResource(R.string.settings_item_tou)) { onAction(OnTermsClickEvent) }
        // Shown only when the state reports privacy settings to offer.
        if (state.hasPrivacySettings) {
            Item(stringResource(R.string.settings_item_privacy_settings)) { onAction(OnSettingsClickEvent) }
        }
        Item(stringResource(R.string.settings_item_share_app)) { onAction(ProfileAction.Share) }
        // SpaceEvenly spreads the four links with equal gaps across the full width.
        Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            Link("Instagram") { onAction(ProfileAction.OpenInstagram) }
            Link("TikTok") { onAction(ProfileAction.OpenTikTok) }
            Link("Pinterest") { onAction(ProfileAction.OpenPinterest) }
            Link("YouTube") { onAction(ProfileAction.OpenYouTube) }
        }
        // As the last child of the scrolled column, the note sits below the links and may need
        // scrolling to be seen when the content is long.
        if (state.showPremiumSyncToast) {
            Text(stringResource(R.string.settings_premium_synced), style = AppTypography.bodySmall)
        }
    }
}

@Composable
private fun Item(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 14 dp above and below the text also take taps.
    Text(title, style = AppTypography.subtitle, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp))
}

@Composable
private fun Link(name: String, onClick: () -> Unit) {
    // The 8 dp padding on every side sits inside the clickable area, enlarging each link's tap
    // target.
    Text(name, style = AppTypography.label, modifier = Modifier.clickable(onClick = onClick).padding(8.dp))
}
