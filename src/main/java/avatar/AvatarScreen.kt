/*
 * Shows the avatar picker: the screen gets its view model through Hilt, draws the current state
 * and closes on any effect the view model sends. Taps become AvatarAction values passed to
 * pushAction, with a grid cell sending AvatarSelected and the checkmark sending AvatarSave. The
 * save button follows canUpdateAvatar from the state, so only the view model decides when saving
 * is allowed.
 */
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.avatar.marker.AvatarViews
import app.profile.ui.AvatarAction
import app.profile.ui.AvatarSave
import app.profile.ui.AvatarSelected
import app.ui.theme.AppColors
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import effects.CollectEffects
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The avatar picker, registered for app.navigation5.AvatarScreen, which the name-and-avatar screen
 * (app.flow7.ProfileScreen) opens: a bar with back and the save checkmark (enabled once another avatar is picked), and
 * the avatars four to a row, the picked one ringed (app.avatar.marker.AvatarViews). Saving closes it.
 */
class AvatarScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<AvatarViewModel>()
        // Collects only while the lifecycle is at least STARTED, so state emitted in the
        // background is picked up on return.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow
        AvatarContent(state, viewModel::pushAction, onBack = { navigator.pop() })
        // Every effect, whatever its type, pops the screen, and this is how a save closes the
        // picker.
        CollectEffects(viewModel.effects) { navigator.pop() }
    }
}

@Composable
private fun AvatarContent(state: State, onAction: (AvatarAction) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.Surface)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = "Back", tint = AppColors.textPrimary)
            }
            // Disabled until canUpdateAvatar is true; the tint below mirrors this by dimming the
            // checkmark to 20% alpha while saving is not allowed.
            IconButton(onClick = { onAction(AvatarSave) }, enabled = state.canUpdateAvatar) {
                Icon(
                    painterResource(R.drawable.ic_checkmark),
                    contentDescription = "Save",
                    tint = if (state.canUpdateAvatar) AppColors.Accent else AppColors.textPrimary.copy(alpha = 0.2f),
                )
            }
        }
        // Four fixed columns with 12dp gaps and padding, so each cell's width follows the screen
        // width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each cell is drawn with the current composer passed explicitly; its click callback
            // casts the picked item to AvatarImageUi and sends the nested id.id as AvatarSelected.
            items(state.avatars) { item ->
                AvatarViews.avatarWithSelectionMarker(
                    item, { picked -> onAction(AvatarSelected((picked as AvatarImageUi).id.id)) }, currentComposer, 0,
                )
            }
        }
    }
}
