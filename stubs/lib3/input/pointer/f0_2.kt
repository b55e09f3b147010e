// Stands for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (R8 short name
// input.pointer.f0_2): a is Modifier.pointerInput(key1, block), the block being a compiled suspend lambda.
package input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object f0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, key1: Any?, block: Any): Modifier =
        modifier.pointerInput(key1, block as suspend PointerInputScope.() -> Unit)
}
