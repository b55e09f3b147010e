/*
 * Renders one of three composable bodies, chosen by the private mode number that each public
 * constructor fixes: modes 0 and 1 are top app bar content, and mode 2 is the skin profile
 * settings section. Arguments are stored loosely as Any? and Function<Unit> and cast back to their
 * real types inside invoke, so each branch depends on its constructor having stored the matching
 * type. Mode 0 lays out the content with an animated edit button. Mode 1 puts an animated action
 * button into the caller's RowScope. Mode 2 emits the profile item and, when actionItem is set, a
 * My Reviews item joined beneath it.
 */
package app.ui.compose4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.SettingsItem
import app.ui.settings.ChevronXl
import app.ui.settings.ChevronXlReviews
import app.ui.settings.SettingsDestination
import app.ui.settings.SkinProfileStatus
import app.ui.settings.TopBarActionButton
import app.ui.settings.TopBarEditButton
import app.ui.settings.UserState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Composable content for a top app bar (modes 0 and 1) and for the skin settings section (mode 2).
 */
class SettingsSectionLambda private constructor(
    private val params: Any?,
    private val mode: Int,
    private val onClick: Function<Unit>,
    private val actionItem: Boolean,
    private val isLoading: Boolean
) {

    /**
     * Mode 0: content must be non-null, and onClick is attached to the edit button.
     */
    constructor(
        params: @Composable RowScope.() -> Unit,
        actionItem: Boolean,
        isLoading: Boolean,
        onClick: () -> Unit
    ) : this(params, 0, onClick, actionItem, isLoading)

    /**
     * Mode 1 takes the same argument types as mode 0, but in a different order and with nullable
     * content, so argument position decides which overload, and thus which mode, is used.
     */
    constructor(
        actionItem: Boolean,
        isLoading: Boolean,
        params: (@Composable RowScope.() -> Unit)?,
        onClick: () -> Unit
    ) : this(params, 1, onClick, actionItem, isLoading)

    /**
     * Mode 2: onClick receives the destination of the tapped item, and params is compared with
     * UserState and passed on to SkinProfileStatus.
     */
    constructor(
        params: Any?,
        actionItem: Boolean,
        onClick: (SettingsDestination) -> Unit,
        isLoading: Boolean
    ) : this(params, 2, onClick, actionItem, isLoading)

    /**
     * scope is read only in mode 1, where it must be a RowScope or the cast throws; modes 0 and 2
     * ignore it.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val content = params as (@Composable RowScope.() -> Unit)
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(
                            end = 14.dp,
                        ),
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    content()
                    // Shown only while actionItem is false and isLoading is true. The button
                    // slides in from a full width to the right, grows from the start edge and
                    // fades in, and it leaves the same way in reverse.
                    AnimatedVisibility(
                        visible = !actionItem && isLoading,
                        enter = slideInHorizontally { it } +
                            expandHorizontally(expandFrom = Alignment.Start) +
                            fadeIn(),
                        exit = slideOutHorizontally { it } +
                            shrinkHorizontally() +
                            fadeOut()
                    ) {
                        TopBarEditButton(onClick as () -> Unit)
                    }
                }
            }
            1 -> {
                val content = params as (@Composable RowScope.() -> Unit)?
                with(scope as RowScope) {
                    // This is the RowScope overload of AnimatedVisibility, which is why the scope
                    // is cast first; default enter and exit animations apply.
                    AnimatedVisibility(visible = !actionItem && isLoading) {
                        TopBarActionButton(onClick as () -> Unit, content)
                    }
                }
                // With null content only the action button is emitted; otherwise the content is
                // also drawn in its own Row with 8dp end padding.
                if (content != null) {

                Row(modifier = Modifier.padding(end = 8.dp))
                 {
                        content()
                }
                }
            }
            else -> {
                // Despite its name, this holds the localized title of the profile item.
                val cornerRadius = stringResource(R.string.settings_item_skin_hair_profile)
                // The item is marked selected only when params equals the UserState object.
                val themeStyle = params == UserState
                val style = ChevronXl
                val onItemClick = onClick as (SettingsDestination) -> Unit
                // With actionItem set, the bottom corners become 0dp so that the My Reviews item
                // below, whose top corners are 0dp, reads as one card with 24dp outer corners;
                // otherwise this item is a standalone card rounded at all four corners.
                SettingsItem(
                    title = cornerRadius,
                    selected = themeStyle,
                    showBadge = false,
                    leadingIconRes = R.drawable.ic_settings_skin_profile,
                    onClick = { onItemClick(SettingsDestination.SkinProfile) },
                    trailingContent = { SkinProfileStatus(isLoading, params) },
                    endContent = style,
                    backgroundColor = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                        bottomEnd = if (actionItem) 0.dp else 24.dp,
                        bottomStart = if (actionItem) 0.dp else 24.dp
                    )
                )
                // My Reviews, shown below the profile item when actionItem is set
                if (actionItem) {
                    SettingsItem(
                        title = stringResource(R.string.settings_item_my_reviews),
                        showBadge = false,
                        leadingIconRes = R.drawable.ic_my_reviews,
                        onClick = { onItemClick(SettingsDestination.MyReviews) },
                        endContent = ChevronXlReviews,
                        backgroundColor = Color.White,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 24.dp,
                            bottomStart = 24.dp
                        )
                    )
                }
            }
        }
    }
}
