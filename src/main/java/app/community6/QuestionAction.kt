package app.community6

/** An action on a community question, under the name the question view models use; the one class is ClickAction (FollowAction, UnfollowAction). */
typealias QuestionAction = ClickAction
