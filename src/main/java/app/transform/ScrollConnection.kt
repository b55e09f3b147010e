package app.transform

/** Compose's nested-scroll connection, under the name the brand list takes it by. */
typealias ScrollConnection = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
