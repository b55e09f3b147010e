// Shared UI helpers of the app, called as UiUtilsKt.x from compiled-form Java and Kotlin code alike.
package app.ui.compose2

import layout.CustomLayout

object UiUtilsKt {
    /** A static composition local whose default comes from [defaultFactory]. */
    @JvmStatic
    fun createCustomLayout(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)

    @JvmStatic
    fun createLocal(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)

    @JvmStatic
    fun createLayout(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)
}
