package app.environment

/** A state of the screen's surroundings (camera, location, permissions) while it is being prepared. */
interface EnvironmentState

/** Everything is in place; collectors that only report problems pass this state over. */
data object EnvironmentReady : EnvironmentState
