package product3

/** Rating status of a listed product: its [SafetyScore], or [DefaultStatus] while it has none. */
sealed interface ItemStatus
