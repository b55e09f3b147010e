// Stands for androidx.compose.ui.Modifier under another name the app's compiled code uses (beside Modifier2).
package app.fold

typealias ProductInfo = androidx.compose.ui.Modifier
