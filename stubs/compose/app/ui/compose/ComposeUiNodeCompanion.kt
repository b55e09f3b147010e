/* ComposeUiNode.Companion (node factory and setters) under an app-like name; see x1.UiNodeSetters. */
package app.ui.compose

object ComposeUiNodeCompanion : x1.UiNodeSetters() {
    @JvmField val instance = this
}
