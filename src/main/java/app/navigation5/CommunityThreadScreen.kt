/*
 * Wraps a parent MessageId in a ContentScreen, and instances are compared by that id.
 */
package app.navigation5

import app.content2.MessageId

data class CommunityThreadScreen(
    val parentMessageId: MessageId
) : ContentScreen()
