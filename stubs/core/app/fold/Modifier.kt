// Stands for androidx.compose.ui.Modifier (the app's code names it app.fold.Modifier).
package app.fold

typealias Modifier = androidx.compose.ui.Modifier
