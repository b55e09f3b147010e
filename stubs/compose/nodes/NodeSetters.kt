/* ComposeUiNode.Companion (node factory and setters) under an app-like name; see x1.UiNodeSetters. */
package nodes

object NodeSetters : x1.UiNodeSetters()
