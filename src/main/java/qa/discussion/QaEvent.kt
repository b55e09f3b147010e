package qa.discussion

/**
 * One-off effects of the topic discussion screen; CommunityViewModel names them QaEffect.
 */
sealed class QaEvent

typealias QaEffect = QaEvent

data object NavigateBack : QaEvent()

data object ShowAuthorization : QaEvent()
