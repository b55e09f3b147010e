/*
 * Ignores its String argument and always returns the ScreenModelCache object.
 */
package dispatch

import app.screenmodel.ScreenModelCache

import kotlin.jvm.functions.Function1

object StringToConstant: Function1<String, Any> {
    override fun invoke(it: String): Any {
        return ScreenModelCache
    }
}
