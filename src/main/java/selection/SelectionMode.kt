package selection

/** How a text field's selection is being changed: moving the cursor, or extending a selection. */
enum class SelectionMode { Cursor, Selection }
