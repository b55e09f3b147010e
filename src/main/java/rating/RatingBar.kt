/*
 * Draws five star icons, tinted by comparing each star's position with the rounded rating, with an
 * optional text value after them. Taps come back as whole star numbers, and the bar holds no
 * rating of its own.
 */
package rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.preview.AppColors
import app.ui.placeholder.placeholder

/**
 * Five stars of [starSize] dp, the first [rating] (rounded) of them filled. An interactive bar
 * reports the tapped star's number through [onRatingChange]; [showValue] adds the number after the
 * stars; [showPlaceholder] draws each star as a placeholder block.
 */
@Composable
fun RatingBar(
    rating: Float,
    starSize: Int,
    isInteractive: Boolean,
    showValue: Boolean,
    showPlaceholder: Boolean,
    modifier: Modifier = Modifier,
    onRatingChange: (Float) -> Unit = {},
) {
    // Halves round up: 3.5 fills four stars and 3.4 fills three; 0.4 or less fills none.
    val filled = Math.round(rating)
    val placeholderColor = AppColors.placeholderBase.copy(alpha = 0.1f)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Stars are numbered 1 to 5, so each one compares directly with filled and reports its own
        // number on tap.
        for (star in 1..5) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                tint = if (star <= filled) Color(0xFFFFC107) else AppColors.gridLineColor,
                modifier = Modifier
                    .size(starSize.dp)
                    .placeholder(showPlaceholder, placeholderColor, CircleShape)
                    .clickable(enabled = isInteractive) { onRatingChange(star.toFloat()) },
            )
        }
        // The raw Float is shown, so 3.5 appears next to four filled stars.
        if (showValue) {
            Text(text = rating.toString(), color = AppColors.textPrimary)
        }
    }
}
