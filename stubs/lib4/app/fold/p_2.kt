package app.fold

/** Stands for androidx.compose.ui.Modifier.Node (R8 name app.fold.p_2): the real class. */
typealias p_2 = androidx.compose.ui.Modifier.Node
