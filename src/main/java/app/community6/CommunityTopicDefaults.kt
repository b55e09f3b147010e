/*
 * Supplies placeholder topics: an empty default with TopicId(-1), and ten copies of it with ids 0
 * through 9.
 */
package app.community6

import app.content2.TopicId

abstract class CommunityTopicDefaults {
    companion object {
        val defaultTopic = CommunityTopicUi(
            topicId = TopicId(-1),
            topicName = "",
            topicImage = "",
        )
        val topics = buildList {
            (0..9).mapTo(this) {
                defaultTopic.copy(topicId = TopicId(it))
            }
        }
    }
}
