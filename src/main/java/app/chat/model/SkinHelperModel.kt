package app.chat.model

/** A skin-helper chat row as app.tasks2.SuspendMapper (kind 18) logs it: [ChatItem]. */
typealias SkinHelperModel = ChatItem
