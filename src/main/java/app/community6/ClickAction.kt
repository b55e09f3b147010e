package app.community6

/**
 * A follow or unfollow on a community question (FollowAction, UnfollowAction).
 */
abstract class ClickAction
