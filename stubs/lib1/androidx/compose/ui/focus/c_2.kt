// Stands for androidx.compose.ui.focus.FocusRequesterModifierKt (R8 name c_2): a is Modifier.focusRequester,
// handing on to the real one.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
