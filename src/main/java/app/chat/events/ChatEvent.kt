package app.chat.events

/**
 * An event of a community message's reply screen: like, retry send, send error, message text, refresh. The
 * screen's view model (app/screen4/CommunityMessageViewModel) takes them with its other actions.
 */
interface ChatEvent : Action
