/*
 * Topic event carrying a ClickAction, compared by value.
 */
package app.topic2

import app.community6.ClickAction

data class FollowClick(val action: ClickAction) : TopicEvent
