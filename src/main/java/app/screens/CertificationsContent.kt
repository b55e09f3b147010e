/*
 * Draws the certifications sheet from an AllCertificationsState. A fixed title comes first, then a
 * lazy list with one row per certification showing its remote image, its name and its description.
 * The rows follow the order of state.allCertifications. Colors come from packed ColorPalette
 * values, and text styles come from AppTypography.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.AppTypography
import app.preview.ColorPalette
import certification2.AllCertificationsState
import certification2.CertificationAction
import coil.compose.AsyncImage
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The certifications sheet: its title, then one row per certification of [state] (its icon, name and
 * description), in the order the list holds them.
 */
@Composable
fun SearchStateContent(state: AllCertificationsState, onAction: (CertificationAction) -> Unit) {
    // The primary text color is built once from its packed ULong value. The title and every row's
    // name share it.
    val textColor = Color(ColorPalette.TextPrimary.toULong())
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(
            stringResource(R.string.product_certifications_title),
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = textColor,
            style = AppTypography.titleLarge,
        )
        // LazyColumn composes only the rows on screen, so a long certification list costs only
        // what is visible.
        LazyColumn(Modifier.fillMaxWidth()) {
            items(state.allCertifications) { certification ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Coil loads each image from its thumbnail URL and shows the gallery
                    // placeholder until it arrives. The fixed 40 dp size keeps every row the same
                    // width before and after loading.
                    AsyncImage(
                        model = certification.thumbnailUrl,
                        contentDescription = null,
                        placeholder = painterResource(R.drawable.gallery_placeholder),
                        modifier = Modifier.size(40.dp),
                    )
                    Column {
                        Text(certification.title, color = textColor)
                        // The description uses the secondary color and the smaller label style,
                        // which sets it apart from the name above it.
                        Text(certification.description, color = Color(ColorPalette.textSecondary.toULong()), style = AppTypography.labelMedium)
                    }
                }
            }
        }
    }
}
