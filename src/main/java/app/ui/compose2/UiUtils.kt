// Shared UI helpers of the app (called as UiUtilsKt from compiled-form code).
package app.ui.compose2

import layout.CustomLayout

/** A static composition local whose default comes from [defaultFactory]. */
fun createCustomLayout(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)

fun createLocal(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)

fun createLayout(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)
