/*
 * QaAction that wraps a ClickAction; equality compares only that action.
 */
package qa.discussion

import app.community6.ClickAction

internal data class FollowClick(
    val action: ClickAction,
) : QaAction
