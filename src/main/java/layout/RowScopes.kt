package layout

import androidx.compose.foundation.layout.RowScope as ComposeRowScope

/** The row a compiled-form button lambda lays its label and icons out in (Compose's RowScope). */
typealias RowScope = ComposeRowScope

/** The receiver of a button's content slot: Material's Button hands its content a RowScope. */
typealias ButtonScope = ComposeRowScope
