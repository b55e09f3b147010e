// Stands for androidx.compose.ui.Modifier.Companion (R8 short name j2.n_2): a is the empty Modifier.
package j2

import androidx.compose.ui.Modifier

object n_2 {
    @JvmField
    val a: Modifier = Modifier
}
