package app.community6

/** A question's message UI when the question has no message yet (app.tasks2.SuspendMapper, cases 3 and 6). */
data object NoCommunityMessageUi : UiUtils()

/** A community message row as app.tasks2.SuspendMapper (case 27) filters it by its style: CommunityMessageUi. */
typealias CommunityMessageItemUi = CommunityMessageUi
