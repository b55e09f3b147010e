// Stand-in for the ad SDK's banner slot (ad services are not rebuilt here); see the README's stand-ins.
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.model.AdFormat
import app.ui.model.BannerAction
import app.ui.theme.AppColors
import app.ui.theme.AppTypography

/**
 * Stand-in for an ad slot (ad services are not rebuilt here): a plain box of the format's height that shows
 * the slot's id and loads no ad, so it never reports an action.
 */
@Composable
fun AdBanner(adUnitId: String?, format: AdFormat, onAction: (BannerAction) -> Unit, modifier: Modifier?) {
    val height = when (format) {
        AdFormat.BANNER -> 50.dp
    }
    Box((modifier ?: Modifier).fillMaxWidth().height(height).background(AppColors.Border), Alignment.Center) {
        Text(adUnitId ?: "", style = AppTypography.LabelSmall)
    }
}
