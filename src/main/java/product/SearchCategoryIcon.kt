/*
 * Draws the search icon, tinted with the palette icon color at half opacity, above a 12 dp gap in
 * a Column. The operator invoke lets callers write SearchCategoryIcon() as if it were a composable
 * function.
 */
package product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.preview.ColorPalette

object SearchCategoryIcon {
    @Composable
    operator fun invoke() {
        Column {
            // The palette value is converted to ULong and read as a packed Color. copy then sets
            // alpha to 0.5 outright instead of scaling any existing alpha.
            Icon(
                painterResource(R.drawable.ic_search_18),
                contentDescription = "Search Category Icon",
                tint = Color(ColorPalette.iconColor.toULong()).copy(alpha = 0.5f)
            )
            Spacer(Modifier.height(12.dp))
        }
    }
}
