package app.util5

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Stands for voyager-hilt's context lookup (R8 name app.util5.c_2; voyager-hilt is served in no version): C is the
 * activity behind a (possibly wrapped) context, the component whose screen-model entry point (u8.a_2) the screens
 * read.
 */
object c_2 {
    @JvmStatic
    fun C(context: Context): Activity {
        var ctx: Context = context
        while (ctx !is Activity) ctx = (ctx as? ContextWrapper)?.baseContext ?: error("no activity under $context")
        return ctx
    }
}
