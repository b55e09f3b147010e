package app.community5

/**
 * Local state of a community message (column community_message.status, stored as the constant's name and
 * read back by EncodingHelper.parseStatus): being published, published, or failed to publish. The message
 * styles beside the UI (PublishingMessageStyle, ErrorMessageStyle) show the first and the last.
 */
enum class LoadStatus { PUBLISHING, PUBLISHED, ERROR }
