/*
 * Renders one of two small composable fragments, chosen by `kind`, behind the `BooleanTransform`
 * interface so that callers can hold either as a plain value. The two shared instances in the
 * companion, `ITEM_CONTENT` and `VISIBILITY_CONTENT`, are the expected way to get one. `invoke`
 * receives an untyped scope and casts it to the receiver that the chosen fragment needs.
 */
package app.ui.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.BooleanTransform
import app.preview.ColorPalette
import app.productreview.ReviewPreviews
import app.ui.compose.DividerLine
import app.util3.ReviewItem

class ComposeContentLambda(
    @JvmField val kind: Int,
) : BooleanTransform {

    companion object {
        @JvmField
        val ITEM_CONTENT: ComposeContentLambda = ComposeContentLambda(0)

        @JvmField
        val VISIBILITY_CONTENT: ComposeContentLambda = ComposeContentLambda(1)
    }

    @Composable
    override fun invoke(scope: Any?) {
        // Kind 0 needs a `LazyItemScope` and every other kind needs an `AnimatedVisibilityScope`;
        // passing the other scope throws `ClassCastException` at the cast.
        when (kind) {
            0 -> (scope as LazyItemScope).PlaceholderItem()
            else -> (scope as AnimatedVisibilityScope).VisibleIndicator()
        }
    }

    @Composable
    private fun LazyItemScope.PlaceholderItem() {
        ReviewItem(ReviewPreviews.loadingReviewPreview)
    }

    @Composable
    private fun AnimatedVisibilityScope.VisibleIndicator() {
        val size = 16.dp
        DividerLine(
            modifier = Modifier.size(size),
            color = ColorPalette.accent,
            thickness = 2,
        )
    }
}
