package app.game

/**
 * An event of the mystery-product game screen.
 */
interface ControlEvent
