package app.fold

/** Stands for androidx.compose.ui.Modifier (R8 name app.fold.q_2): the real type (Java callers name it directly). */
typealias q_2 = androidx.compose.ui.Modifier
