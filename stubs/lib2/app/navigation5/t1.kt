// The skin helper tab's provider under its R8 name (app.navigation5.t1; a is its instance): SkinHelperScreen,
// for which the root screen module registers the skin helper tab (product/ScreenFactoryRoot.kt kind 28).
package app.navigation5

object t1 {
    @JvmField
    val a: cafe.adriel.voyager.core.registry.ScreenProvider = SkinHelperScreen.INSTANCE
}
