package qa.discussion

/**
 * User actions on the topic discussion screen, handled by CommunityViewModel.onAction.
 */
sealed interface QaAction

data object BackClick : QaAction

data object TopicFollowClick : QaAction

data class LoggedInChanged(val isLoggedIn: Boolean) : QaAction
