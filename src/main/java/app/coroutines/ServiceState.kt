package app.coroutines

/**
 * kotlinx.coroutines' sharing command (START, STOP, STOP_AND_RESET_REPLAY_CACHE) under the name
 * app.tasks2.SuspendMapper (case 10) reads it by.
 */
typealias ServiceState = kotlinx.coroutines.flow.SharingCommand
