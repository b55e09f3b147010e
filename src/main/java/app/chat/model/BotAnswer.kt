/*
 * Holds a single answer string, compared by value as a data class.
 */
package app.chat.model

data class BotAnswer(
    val answer: String
)
