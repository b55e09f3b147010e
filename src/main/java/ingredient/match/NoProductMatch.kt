package ingredient.match

/** The product screen's match tab before any match is loaded: the idle state with its empty label. */
@JvmField
val NoProductMatch: TabState = IdleState.IDLE
