/*
 * Topic event carrying a ChatAction, compared by value.
 */
package app.topic2

import app.community6.ChatAction

data class LikeClick(val action: ChatAction) : TopicEvent
