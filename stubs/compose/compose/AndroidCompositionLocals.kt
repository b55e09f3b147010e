/*
 * androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (the file class of LocalConfiguration, LocalContext,
 * LocalView, LocalLifecycleOwner) under its R8 member names. Kotlin source cannot name a file class, so compiled-form
 * Kotlin files import this object under that name; each member is the real composition local.
 */
package compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object AndroidCompositionLocals {
    /** LocalConfiguration (R8 name a). */
    @JvmField val a: ProvidableCompositionLocal<android.content.res.Configuration> = LocalConfiguration

    /** LocalContext (R8 name b). */
    @JvmField val b: ProvidableCompositionLocal<android.content.Context> = LocalContext

    /** LocalView (R8 name f). */
    @JvmField val f: ProvidableCompositionLocal<android.view.View> = LocalView

    /** LocalLifecycleOwner of compose-ui. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getLocalLifecycleOwner() = androidx.compose.ui.platform.LocalLifecycleOwner
}
