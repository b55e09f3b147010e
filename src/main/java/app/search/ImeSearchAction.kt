package app.search

/** The keyboard's search key was pressed in a screen's text field (the event an action dispatcher sends). */
data object ImeSearchAction
