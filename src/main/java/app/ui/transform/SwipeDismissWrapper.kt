/*
 * Binds a stored argument to a RowScope composable so callers invoke it without one.
 */
package app.ui.transform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class SwipeDismissWrapper(
    val content: @Composable RowScope.(Any?) -> Unit,
    val receiver: Any?
) {

    @Composable
    operator fun RowScope.invoke() {
        content(receiver)
    }
}
