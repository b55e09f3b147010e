/*
 * Library calls under a moved name: entryPoint is Hilt's EntryPoints.get; provideLocal is Compose's
 * CompositionLocalProvider(value, content) in its compiled form (the content a compiled-form composable lambda).
 */
package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue

object CommonFunctions {
    /** The [entryPoint] of the Hilt component that [holder] (an activity, the application) manages. */
    @JvmStatic
    fun <T : Any> entryPoint(holder: Any, entryPoint: Class<T>): T = dagger.hilt.EntryPoints.get(holder, entryPoint)

    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        composer.startProvider(value)
        x1.cast<Function2<Composer, Int, Any?>>(content).invoke(composer, (changed shr 3) and 14)
        composer.endProvider()
    }
}
