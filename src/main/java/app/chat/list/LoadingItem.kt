/*
 * Shows the typing indicator as a lazy-list row that animates when it appears, leaves or moves.
 */
package app.chat.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.typingIndicator

internal object LoadingItem {
    @Composable
    fun LazyItemScope.Item(){
        typingIndicator(Modifier.animateItem())
    }
}
