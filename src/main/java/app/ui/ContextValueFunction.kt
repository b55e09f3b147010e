/*
 * Always returns the stored ContentHolder; both when branches are empty, so neither the context
 * nor kind changes the result.
 */
package app.ui

import android.content.Context
import content.ContentHolder

class ContextValueFunction(
    val result: ContentHolder,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Context, Any?> {

    override fun invoke(context: Context): Any? {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
        return result
    }
}
