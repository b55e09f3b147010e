// Stands for androidx.compose.ui.Modifier.Node (the app's Java modifier nodes extend it as app.fold.PointerInputModifierNode).
package app.fold

abstract class PointerInputModifierNode : androidx.compose.ui.Modifier.Node()
