package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

// The parts of the profile tab's settings rows and top bar as app.ui.compose4.SettingsSectionLambda draws them.

/** The skin & hair profile row's state while the user has no profile yet: the row shows selected and marked. */
data object UserState

/** The chevron at the end of the skin & hair profile row. */
val ChevronXl: @Composable () -> Unit = { Chevron() }

/** The chevron at the end of the my-reviews row. */
val ChevronXlReviews: @Composable () -> Unit = { Chevron() }

@Composable
private fun Chevron() {
    Icon(painterResource(R.drawable.ic_arrow_right), contentDescription = null, modifier = Modifier.size(24.dp))
}

/** The skin & hair profile's status at the row's end: a spinner while it loads, a dot while it is not filled in. */
@Composable
fun SkinProfileStatus(isLoading: Boolean, state: Any?) {
    when {
        isLoading -> CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        state == UserState -> Box(Modifier.size(8.dp).background(Color(AppColors.accent.toULong()), CircleShape))
    }
}

/** The top bar's edit button. */
@Composable
fun TopBarEditButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.ic_edit), contentDescription = null)
    }
}

/** The top bar's action button: [content] on a text button. */
@Composable
fun TopBarActionButton(onClick: () -> Unit, content: (@Composable RowScope.() -> Unit)?) {
    TextButton(onClick = onClick) { content?.invoke(this) }
}
