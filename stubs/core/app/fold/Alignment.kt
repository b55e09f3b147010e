// Stands for androidx.compose.ui.Alignment (the app's code names it app.fold.Alignment).
package app.fold

typealias Alignment = androidx.compose.ui.Alignment
