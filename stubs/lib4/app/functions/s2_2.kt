package app.functions

/** Stands for androidx.compose.ui.platform.WindowInfo (R8 name app.functions.s2_2, read from LocalWindowInfo): the real type. */
typealias s2_2 = androidx.compose.ui.platform.WindowInfo
