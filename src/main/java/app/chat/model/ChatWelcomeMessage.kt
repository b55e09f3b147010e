/*
 * ChatItem that carries only a welcome message string, compared by value.
 */
package app.chat.model

internal data class ChatWelcomeMessage(
    val welcomeMessage: String
) : ChatItem
