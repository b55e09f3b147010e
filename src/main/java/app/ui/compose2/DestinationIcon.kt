package app.ui.compose2

import app.model.ui.MessageType

/**
 * Where a discussion's messages in this order are fetched from: the kind of network.PagedUrlBuilder that
 * appends the order's path segment (v1/questions/{id}/messages/mine, newest or popular).
 */
fun MessageType.toDestinationIcon(): Int = when (this) {
    MessageType.BY_ME -> 1
    MessageType.NEWEST -> 2
    MessageType.POPULAR -> 3
}
