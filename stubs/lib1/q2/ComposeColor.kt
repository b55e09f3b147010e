// Stands for androidx.compose.ui.graphics.Color under the app-like name the analysing sheet (co.ActionScreen) uses.
package q2

typealias ComposeColor = androidx.compose.ui.graphics.Color
