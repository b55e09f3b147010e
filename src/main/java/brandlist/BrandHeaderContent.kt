/*
 * Provides two fixed composable header pieces as plain Function2<Composer, Int, Unit> values: a
 * tinted plus icon and a dimmed search icon with trailing space. Each instance draws according to
 * the kind it was built with.
 */
package brandlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Kind 0 gives the plus icon; every other kind gives the search row.
 */
internal class BrandHeaderContent(private val kind: Int):Function2<Composer,Int, Unit> {
    companion object {
        @JvmField val Leading = BrandHeaderContent(0)

        @JvmField val Trailing = BrandHeaderContent(1)
    }
    /**
     * The composer and changed flags go to content unchanged, so calling an instance is the same
     * as calling that lambda.
     */
    override fun invoke(composer: Composer, changed: Int) = x1.cast<Function2<Composer, Int, Unit>>(content)(composer, changed)

    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                // A null content description marks the plus icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(R.drawable.ic_plus_big),
                    tint = Color(ColorPalette.plusIconColor.toULong()),
                    contentDescription = null
                )
            }
            else -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val searchIcon = painterResource(R.drawable.ic_search_18)


                    // The palette colour is drawn at half opacity.
                    Icon(
                        painter = searchIcon,
                        contentDescription = "Search Brand Icon",
                        tint = Color(ColorPalette.searchIconColor.toULong()).copy(alpha = 0.5f)

                    )

                    // The spacer adds 12 dp after the icon, widening the row.
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }
}
