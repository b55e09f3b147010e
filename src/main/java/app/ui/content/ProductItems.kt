/*
 * Composables for a product's rating summary and a review recommendation line, each drawn as a
 * large label above a smaller dimmed caption. When showPlaceholder is true, every text gets a
 * placeholder modifier and the captions take fixed sizes, so the loading layout keeps the shape of
 * the loaded one. ProductMetricsCard only wraps ProductMetricsContent in an AppCard, and the
 * shared labelStyle sets the large figure size.
 */
package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.preview.AppColors
import app.preview.TextStyles
import app.productreview.MetricsUi
import app.productreview.ProductUi
import app.text2.FromString
import card.AppCard
import rating.RatingBar
import shimmer.placeholder
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import textres.asString

/**
 * Passes the product and onClick through unchanged; the Int the callback receives is chosen inside
 * ProductMetricsContent.
 */
@Composable
fun ProductMetricsCard(
    modifier: Modifier,
    productWithMetrics: ProductUi,
    onClick: (Int) -> Unit,
) {
    AppCard(modifier = modifier) {
        ProductMetricsContent(productWithMetrics, onClick)
    }
}

/**
 * shape and placeholderColor only style the placeholder, never the loaded text.
 */
@Composable
fun ProductHeader(
    modifier: Modifier = Modifier,
    metrics: MetricsUi,
    showPlaceholder: Boolean,
    shape: Shape = RoundedCornerShape(7),
    placeholderColor: Color = AppColors.placeholderBase.copy(alpha = 0.1f),
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // One rating value drives both the numeric label and the star bar, so the two always
            // match.
            Text(
                text = metrics.rating.toString(),
                modifier = Modifier.placeholder(showPlaceholder, placeholderColor, shape),
                color = AppColors.textPrimary,
                style = labelStyle,
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Read-only stars at size 14 with their own value text hidden, since the label beside
            // them already shows the rating.
            RatingBar(
                rating = metrics.rating,
                starSize = 14,
                isInteractive = false,
                showValue = false,
                showPlaceholder = showPlaceholder,
            )
        }
        // Adds a 3 dp gap between label and caption only in placeholder mode; loaded text gets no
        // gap.
        if (showPlaceholder) {
            Spacer(modifier = Modifier.size(3.dp))
        }
        // Fixed size only while the placeholder is shown
        Text(
            text = metrics.reviewCount.asString(),
            modifier = Modifier
                .width(if (showPlaceholder) 126.dp else Dp.Unspecified)
                .height(if (showPlaceholder) 13.dp else Dp.Unspecified)
                .placeholder(showPlaceholder, placeholderColor, shape),
            color = AppColors.textPrimary.copy(alpha = 0.7f),
            style = TextStyles.bodyMedium,
        )
    }
}

/**
 * Same layout as ProductHeader: the given text is the big label above a fixed string caption, and
 * the caption placeholder is 131 dp wide instead of 126 dp.
 */
@Composable
fun ReviewRecommendationRow(
    modifier: Modifier,
    text: FromString,
    showPlaceholder: Boolean,
    shape: Shape = RoundedCornerShape(7),
    placeholderColor: Color = AppColors.placeholderBase.copy(alpha = 0.1f),
) {
    Column(modifier = modifier) {
        // text is a FromString, resolved through asString during composition.
        Text(
            text = text.asString(),
            modifier = Modifier.placeholder(showPlaceholder, placeholderColor, shape),
            color = AppColors.textPrimary,
            style = labelStyle,
        )
        if (showPlaceholder) {
            Spacer(modifier = Modifier.size(3.dp))
        }
        // Fixed size only while the placeholder is shown
        Text(
            text = stringResource(R.string.user_review_recomendation_item),
            modifier = Modifier
                .width(if (showPlaceholder) 131.dp else Dp.Unspecified)
                .height(if (showPlaceholder) 13.dp else Dp.Unspecified)
                .placeholder(showPlaceholder, placeholderColor, shape),
            color = AppColors.textPrimary.copy(alpha = 0.7f),
            style = TextStyles.bodyMedium,
        )
    }
}

/**
 * Headline style enlarged to 28 sp with a 32 sp line height, shared by the big labels in both
 * composables.
 */
val labelStyle = TextStyles.headlineMedium.copy(
    fontSize = 28.sp,
    lineHeight = 32.sp,
)
