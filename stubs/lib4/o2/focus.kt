package o2

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

// androidx.compose.ui.focus names under their R8 names (package o2): the real types.

/** Stands for androidx.compose.ui.focus.FocusDirection (R8 name o2.b_2). */
typealias b_2 = FocusDirection

/** FocusDirection's int value (R8 field a): 1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit. */
val FocusDirection.a: Int
    get() = when (this) {
        FocusDirection.Next -> 1
        FocusDirection.Previous -> 2
        FocusDirection.Left -> 3
        FocusDirection.Right -> 4
        FocusDirection.Up -> 5
        FocusDirection.Down -> 6
        FocusDirection.Enter -> 7
        FocusDirection.Exit -> 8
        else -> 0
    }

/** Stands for androidx.compose.ui.focus.FocusRequester (R8 name o2.n_2). */
typealias n_2 = FocusRequester

/** FocusRequester.Default (R8 field b). */
val FocusRequester.Companion.b: FocusRequester get() = Default

/** FocusRequester.Cancel (R8 field c). */
val FocusRequester.Companion.c: FocusRequester get() = Cancel
