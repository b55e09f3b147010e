/* ComposeUiNode.Companion (node factory and setters) under an app-like name; see x1.UiNodeSetters. */
package node

object UiNodeOps : x1.UiNodeSetters()
