/* ComposeUiNode.Companion (node factory and setters) under an app-like name; see x1.UiNodeSetters. */
package uinode

object NodeOps : x1.UiNodeSetters()
