/*
 * Pairs text with a loading flag; both parameters have defaults.
 */
package app.topic

data class TopicTextUi(
     val text: String = "",
     val isLoading: Boolean = false
)
