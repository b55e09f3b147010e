/*
 * A ChatEvent holding the chosen MessageType, which it is compared and hashed by.
 */
package app.actions5

import app.model.ui.MessageType

data class MessageSortSelectedTab(val messageType: MessageType) : ChatEvent
