package devicestate

/** DeviceViewModel's effect for LinkAction.Default: the screen closes (DeviceScreen pops it). */
object HitPointerData
