/* ComposeUiNode.Companion (node factory and setters) under an app-like name; see x1.UiNodeSetters. */
package app.node

object NodeSetters : x1.UiNodeSetters()
