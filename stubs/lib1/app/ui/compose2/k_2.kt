// Stands for cafe.adriel.voyager.core.registry.ScreenModuleKt (R8 name app.ui.compose2.k_2): c0 is
// screenModule(block), a screen module that hands the ScreenRegistry to block (the compiled lambda that
// registers the screen factories). The module is held in an initialized kotlin.Lazy, the holder type the
// Java holders name (layout.d1_2).
package app.ui.compose2

import cafe.adriel.voyager.core.registry.ScreenRegistry

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c0(block: Function1<*, *>): Lazy<(ScreenRegistry) -> Unit> {
        val module: (ScreenRegistry) -> Unit = { registry -> (block as Function1<Any?, Any?>).invoke(registry) }
        return lazyOf(module)
    }
}
