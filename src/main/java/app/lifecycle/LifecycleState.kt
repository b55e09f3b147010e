package app.lifecycle

/**
 * Compose's Recomposer state (ShutDown, ShuttingDown, Inactive, ...) under the name app.tasks2.SuspendMapper's
 * last kind reads it by (Recomposer.join waits for ShutDown): the real type.
 */
typealias LifecycleState = androidx.compose.runtime.Recomposer.State
