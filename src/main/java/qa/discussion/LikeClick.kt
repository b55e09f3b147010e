/*
 * QaAction that wraps a ChatAction; equality compares only that action.
 */
package qa.discussion

import app.community6.ChatAction

internal data class LikeClick(
    val action: ChatAction,
) : QaAction
