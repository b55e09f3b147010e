/*
 * Groups two TopicTextUi values with a nullable image URL string.
 */
package app.topic

data class TopicInfoUi(
     val name: TopicTextUi,
     val description: TopicTextUi,
     val imageUrl: String?
)
