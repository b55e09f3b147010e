/*
 * Draws one of seven screen fragments from a single class. The fragment is chosen by `kind`, and
 * `owner` carries whatever input that fragment needs. `invoke` casts `owner` to the fragment's
 * expected type and calls a private composable. The fragments are a state-driven action icon, the
 * community-guidelines header, an optional slot, an avatar checkmark, a spec-rendered block, the
 * themed app root and a product "about" section. Only the app root keeps remembered state: it
 * derives a device size class from the window width and passes it into `AppContent`.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.device.DeviceSize
import app.dialog.ContentSpec
import app.main.AppContent
import app.preview.AppTheme
import app.preview.ColorPalette
import app.preview.TextStyles
import app.dalmezo.ProductAboutUi
import avatar.AvatarState
import app.ui.components2.rememberWindowSize
import userreview.State
import com.cyridex.cosmetics.presentation.MainActivity
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import timber.log.Timber

class ScreenContentLambda(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) {

    @Composable
    operator fun invoke() {
        // Kinds 0 to 5 map one to one, and any other value falls through to the product "about"
        // section. Only kind 2 accepts a null `owner`, because its cast target is nullable. For
        // every other kind, a null or wrongly typed `owner` makes the cast throw.
        when (kind) {
            0 -> ActionIcon(owner as State)
            1 -> CommunityGuidelinesHeader(owner as Modifier)
            2 -> OptionalContent(owner as (@Composable () -> Unit)?)
            3 -> CheckmarkIcon(owner as AvatarState)
            4 -> SpecContent(owner as ContentSpec)
            5 -> ThemedContent(owner as MainActivity)
            else -> ProductAbout(owner as ProductAboutUi)
        }
    }

    @Composable
    private fun ActionIcon(state: State) {
        Icon(
            painter = painterResource(state.actionButton.iconRes),
            contentDescription = null,
            tint = ColorPalette.iconTint,
        )
    }

    @Composable
    private fun CommunityGuidelinesHeader(modifier: Modifier) {
        // A full-width image sits on top. Below it, the text column is padded 16dp on each side
        // and 24dp from the top.
        Column(modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(2131230831),
                contentDescription = null,
                modifier = Modifier.aspectRatio(2.2994013f),
            )
            val screenPadding = 16.dp
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = screenPadding)
                    .padding(top = 24.dp),
            ) {
                Text(
                    text = stringResource(R.string.community_guidelines_header_title),
                    color = ColorPalette.textPrimary,
                    style = TextStyles.headline,
                )
                // Each body paragraph is pushed 16dp below the text above it, which matches the
                // horizontal screen padding.
                Text(
                    text = stringResource(R.string.community_guidelines_header_text1),
                    modifier = Modifier.padding(top = screenPadding),
                    color = ColorPalette.textPrimary,
                    style = TextStyles.body,
                )
                Text(
                    text = stringResource(R.string.community_guidelines_header_text2),
                    modifier = Modifier.padding(top = screenPadding),
                    color = ColorPalette.textPrimary,
                    style = TextStyles.body,
                )
            }
        }
    }

    @Composable
    private fun OptionalContent(content: (@Composable () -> Unit)?) {
        // When `content` is null, nothing is emitted.
        content?.invoke()
    }

    @Composable
    private fun CheckmarkIcon(state: AvatarState) {
        Icon(
            painter = painterResource(R.drawable.ic_checkmark),
            contentDescription = null,
            tint = if (state.canUpdateAvatar) ColorPalette.accent else ColorPalette.textPrimary.copy(alpha = 0.2f),
        )
    }

    @Composable
    private fun SpecContent(spec: ContentSpec) {
        spec.render()
    }

    @Composable
    private fun ThemedContent(host: MainActivity) {
        val windowSize = rememberWindowSize()
        // Logs the raw window size and, below, the derived class under the same tag, so the two
        // entries can be read side by side.
        Timber.tag("qa_DEVICE").d(windowSize.toString())
        // Buckets the window width into a device size class.
        val deviceSize = remember(windowSize) {
            // The bounds are inclusive at 360dp and exclusive at 420dp. For example, 360dp gives
            // SMALL, 400dp gives MEDIUM and 420dp gives LARGE. Because `remember` is keyed on
            // `windowSize`, the class is computed again only when the window size changes.
            if (windowSize.width <= 360.dp) {
                DeviceSize.SMALL
            } else if (windowSize.width < 420.dp) {
                DeviceSize.MEDIUM
            } else {
                DeviceSize.LARGE
            }
        }
        Timber.tag("qa_DEVICE").d(deviceSize.toString())
        // The root content is wrapped in `AppTheme` so that everything below it resolves theme
        // values. The host activity and the size class are passed down.
        AppTheme {
            AppContent(host, deviceSize)
        }
    }

    @Composable
    private fun ProductAbout(aboutData: ProductAboutUi) {
        val screenPadding = 16.dp
        val secondarySpacing = 24.dp
        Column(
            modifier = Modifier.padding(horizontal = screenPadding, vertical = secondarySpacing),
        ) {
            // The title is limited to one line and ends with an ellipsis when it is too long.
            Text(
                text = stringResource(R.string.product_about_title),
                color = ColorPalette.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.title,
            )
            val spacing = 10.dp
            Spacer(Modifier.height(spacing))
            // `inbuiltText` is used as a string resource id. When it is present, the resolved
            // resource takes precedence over `text`. When it is null, the plain `text` is shown
            // instead.
            val aboutText = aboutData.inbuiltText?.let { stringResource(it) } ?: aboutData.text
            Text(
                text = aboutText,
                color = ColorPalette.textPrimary,
                style = TextStyles.body,
            )
        }
    }
}
