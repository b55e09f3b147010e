package app.compose.platform

import androidx.compose.ui.platform.LocalDensity

/** Composition locals of compose-ui's platform layer that compiled code consumes. */
object PlatformLocals {
    @JvmField
    val density = LocalDensity
}
