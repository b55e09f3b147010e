package app.fold

import androidx.compose.ui.Modifier

/** Stands for androidx.compose.ui.Modifier.Companion (R8 name app.fold.n_2): a is the real empty modifier. */
object n_2 {
    @JvmField val a: Modifier = Modifier
}
