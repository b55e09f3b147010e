// Stands for androidx.compose.ui.Modifier (the app's code names it app.fold.Modifier2).
package app.fold

typealias Modifier2 = androidx.compose.ui.Modifier
