// Stands for cafe.adriel.voyager.hilt.ScreenModelEntryPoint (R8 short name u8.a_2); voyager-hilt is served in
// no version, so this is a plain stand-in: the Hilt entry point through which screens get the providers of
// their screen models by class (c is its screenModels()). The app's component implements it.
package u8

import cafe.adriel.voyager.core.model.ScreenModel
import javax.inject.Provider

interface a_2 {
    fun c(): Map<Class<out ScreenModel>, @JvmSuppressWildcards Provider<ScreenModel>>
}
