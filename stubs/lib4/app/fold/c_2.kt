package app.fold

/** Stands for a modifier chain (R8 name app.fold.c_2, androidx.compose.ui.CombinedModifier): typed as the real Modifier. */
typealias c_2 = androidx.compose.ui.Modifier
