package app.serializers

/** Moderation status of a community message; [statusName] is the string the backend sends. */
enum class CommunityPopularMessageStatus(val statusName: String) {
    PENDING("Pending"),
    EDITED("Edited"),
    AUTO_REJECTED("Auto-rejected"),
    AUTO_PUBLISHED("Auto-published"),
    REJECTED("Rejected"),
    PUBLISHED("Published"),
    UNKNOWN("Unknown"),
}
