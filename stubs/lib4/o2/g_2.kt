package o2

/** Stands for androidx.compose.ui.focus.FocusManager (R8 name o2.g_2): the real type. */
typealias g_2 = androidx.compose.ui.focus.FocusManager
