package app.model.ui

/** Content types of the question-details list's fixed items (header image, like/comment/follow row, sort row, empty message). */
enum class ItemContentType {
    QUESTION_NAME_IMAGE_ITEM,
    QUESTION_LIKE_COMMENT_FOLLOW_ITEM,
    DISCUSSION_SORT_ITEM,
    DISCUSSION_EMPTY_MESSAGE,
}
