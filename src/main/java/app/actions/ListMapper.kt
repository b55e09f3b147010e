/*
 * Turns a list into a mutable state that holds a fresh mutable copy, so edits through the state
 * never touch the input list.
 */
package app.actions

import runtime.ComposerKey
import runtime.ComposeRuntimeHelper
import kotlin.jvm.functions.Function1

object ListMapper : Function1<List<*>, Any> {
    override fun invoke(list: List<*>): Any {
        return ComposeRuntimeHelper.mutableStateOf(list.toMutableList(), ComposerKey.defaultPolicy)
    }
}
