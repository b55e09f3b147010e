package app.review.holder

/**
 * The one row of `my_review_remote_keys`: the paging keys of the user's own reviews (id, previous_key,
 * next_key, count), read back by MyReviewRemoteMediator to resume APPEND loads.
 */
data class ResultHolder(
    val id: Long,
    val previousKey: Int?,
    val nextKey: Int?,
    val count: Long,
)
