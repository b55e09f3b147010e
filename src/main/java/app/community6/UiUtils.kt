package app.community6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.boundary.ObjectBoundaryBox
import app.geometry.DrawingBoxUi
import app.geometry.PointsUi
import app.geometry.SizeUi
import product.recommendation.ProductRecommendationUi
import product.ui.LoadedProductDetailsUi
import product.ui.ProductImageUi
import recommendation.Recommendation
import scoremapping.toScoreItemState

/**
 * Colour helpers shared by several screens (R8 merged them with unrelated composables): a packed ARGB literal as
 * a Compose colour, and a Compose colour as an ARGB int for Android text spans. The class itself is the base of a
 * question's message UI (CommunityQuestionUi.message: CommunityTextMessageUi or NoCommunityMessageUi); the helpers
 * stand in its companion (@JvmStatic: Java callers keep UiUtils.x(...)).
 */
abstract class UiUtils {
    companion object {
        /** The Compose colour of an ARGB literal such as 0xFFE0E0E0. Java sees the packed colour as a long. */
        @JvmStatic
        @JvmName("shiftColor")
        fun shiftColor(argb: Long): Color = Color(argb)

        @JvmStatic
        fun colorToArgb(color: Color): Int = color.toArgb()

        private val textActionButtonImpl: @Composable (String, () -> Unit) -> Unit = { text, onClick ->
            TextButton(onClick = onClick) { Text(text) }
        }

        /** A text button showing [text] that calls [onClick]. */
        @JvmStatic
        fun TextActionButton(text: String, onClick: Function0<Unit>, composer: Composer, changed: Int) {
            x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(textActionButtonImpl)(text, onClick, composer, 0)
        }

        /** A detected object's box as the scan overlay draws it: its corner points and its size. */
        @JvmStatic
        fun toRectModel(box: ObjectBoundaryBox): DrawingBoxUi = DrawingBoxUi(
            PointsUi(box.globalPoints.left, box.globalPoints.top, box.globalPoints.right, box.globalPoints.bottom),
            SizeUi(box.size.width, box.size.height),
        )

        /**
         * A recommended product as its card shows it: brand, name and image, its safety score badge, no match
         * type, and whether it is a favourite.
         */
        @JvmStatic
        fun toCardModel(recommendation: Recommendation): ProductRecommendationUi = ProductRecommendationUi(
            recommendation.productId.value,
            LoadedProductDetailsUi(
                recommendation.brandName,
                recommendation.name,
                ProductImageUi(recommendation.image.imageUrl?.value, recommendation.image.thumbnailUrl?.value),
                recommendation.productRating.toScoreItemState(),
                null,
            ),
            recommendation.isFavorite,
        )
    }
}
