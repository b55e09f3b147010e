package app.ui.compose2

import app.model.ui.MessageType

/** The sort type the message manager pages a discussion in: network.PagedUrlBuilder's kind for [this] order. */
fun MessageType.toSortType(): Int = toDestinationIcon()
