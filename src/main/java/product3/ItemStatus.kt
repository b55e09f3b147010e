package product3

/** Rating status of a listed product, such as its [SafetyScore]. */
interface ItemStatus
