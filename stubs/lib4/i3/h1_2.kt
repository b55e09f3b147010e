package i3

import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Stands for androidx.compose.ui.platform.CompositionLocalsKt (R8 name i3.h1_2; app.functions.h1_2 is the same class
 * under another name): the local its callers read, the software keyboard's (n).
 */
object h1_2 {
    @JvmField val n = LocalSoftwareKeyboardController
}
