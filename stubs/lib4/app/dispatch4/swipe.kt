package app.dispatch4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Stands for androidx.compose.material3.SwipeToDismissBoxState (R8 name app.dispatch4.n4_2): the real type. */
typealias n4_2 = SwipeToDismissBoxState

/** Stands for androidx.compose.material3.SwipeToDismissBoxValue (R8 name app.dispatch4.o4_2): the real enum. */
typealias o4_2 = SwipeToDismissBoxValue

/**
 * Stands for androidx.compose.material3.SwipeToDismissBoxKt (R8 name app.dispatch4.m4_2): a is
 * SwipeToDismissBox in its compiled form; it calls the real one. The third flag is not a switch the
 * app sets (the app passes a constant false), so gestures stay enabled.
 */
object m4_2 {
    @JvmStatic
    fun a(state: SwipeToDismissBoxState, backgroundContent: Any, modifier: Modifier?, enableDismissFromStartToEnd: Boolean,
          enableDismissFromEndToStart: Boolean, @Suppress("UNUSED_PARAMETER") third: Boolean, content: Any,
          composer: Composer, changed: Int) {
        val background = CompiledCalls.content1<RowScope>(backgroundContent)!!
        val body = CompiledCalls.content1<RowScope>(content)!!
        CompiledCalls.call(composer) {
            SwipeToDismissBox(
                state = state,
                backgroundContent = { background(this) },
                modifier = modifier ?: Modifier,
                enableDismissFromStartToEnd = enableDismissFromStartToEnd,
                enableDismissFromEndToStart = enableDismissFromEndToStart,
                content = { body(this) },
            )
        }
    }
}
