/*
 * Wraps a LikeButton call in a BooleanTransform, holding the like model and style values so the
 * button can be drawn later with a given alignment.
 */
package app.ui2

import app.community6.CommunityLikeUi
import functions.BooleanTransform
import layout.Alignment
import likes.LikeButton
import runtime.Composer
import shader.ShaderBrush

internal class ShapeComposableLambda(
    val model: CommunityLikeUi,
    val strokeWidth: Float,
    val brush: ShaderBrush,
    val durationMillis: Long,
    val progress: Float
) : BooleanTransform {
    /**
     * The composer and changed arguments are not passed on; the alignment becomes the button's
     * modifier.
     */
    override fun invoke(align: Alignment, composer: Composer?, changed: Int) {
        LikeButton(
            model = model,
            strokeWidth = strokeWidth,
            brush = brush,
            durationMillis = durationMillis,
            progress = progress,
            modifier = align
        )
    }
}
