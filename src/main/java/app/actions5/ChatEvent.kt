package app.actions5

/**
 * An event of a community question's discussion screen.
 */
interface ChatEvent
