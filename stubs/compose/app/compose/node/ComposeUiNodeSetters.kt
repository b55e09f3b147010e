/* ComposeUiNode.Companion (node factory and setters) under an app-like name; see x1.UiNodeSetters. */
package app.compose.node

object ComposeUiNodeSetters : x1.UiNodeSetters()
