package app.community6

/**
 * A like or dislike on a community message or question (LikeAction, DislikeAction).
 */
abstract class ChatAction
