package app.crop

/** The crop screen's effect for its forward button: the screen moves on to the next step. */
object ForwardedEvent
