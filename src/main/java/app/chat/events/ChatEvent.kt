package app.chat.events

/**
 * An event of a community message's reply screen: like, retry send, send error, message text, refresh.
 */
interface ChatEvent
