package z2

import androidx.compose.ui.input.key.KeyEvent

/** Stands for androidx.compose.ui.input.key.KeyEvent (R8 name z2.b_2): the real type; a is its nativeKeyEvent. */
typealias b_2 = KeyEvent

val KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent
