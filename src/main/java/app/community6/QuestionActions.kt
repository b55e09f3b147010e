package app.community6

/** Like or unlike the question with [questionId] (the discussion's question header). */
data class LikeQuestionAction(val questionId: Int) : ClickAction()

/** Follow or unfollow the question with [questionId]. */
data class FollowQuestionAction(val questionId: Int) : ClickAction()
