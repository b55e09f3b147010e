package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/** Stands for androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt (R8 name a_2): a = nestedScroll. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier =
        modifier.nestedScroll(connection, dispatcher)
}
