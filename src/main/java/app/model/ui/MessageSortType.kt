package app.model.ui

/** How a community question's messages are sorted (the newest / popular / mine message lists). */
enum class MessageSortType { NEWEST, POPULAR, MINE }
