/*
 * Turns any click on a text link into one call of action, picking the payload by type; the clicked
 * link itself is never read.
 */
package app.ui.content

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import app.ui.components.ClickableLinkTag
import userreview.MoreButtonClick

class ActionListener(
    val type: Int,
    val arg: Any,
    val action: (Any) -> Unit,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        // Type 0 casts arg to a String review id; other types cast it to ClickableLinkTag,
        // throwing on a mismatch.
        if (type == 0) {
            action(MoreButtonClick(app.review.ReviewId(arg as String)))
        } else {
            action(arg as ClickableLinkTag)
        }
    }
}
