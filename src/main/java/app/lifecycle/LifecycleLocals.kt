package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

/** The lifecycle composition locals compiled composables read through the composer. */
object LifecycleLocals {
    /** The current LifecycleOwner (androidx.lifecycle.compose.LocalLifecycleOwner). */
    @JvmField
    val OWNER: ProvidableCompositionLocal<LifecycleOwner> = androidx.lifecycle.compose.LocalLifecycleOwner
}
