package app.util5

import android.app.Application
import android.content.Context

/** Stands for dagger.hilt.android.internal.Contexts (R8 name app.util5.c_2): C is getApplication, the application behind a context. */
object c_2 {
    @JvmStatic
    fun C(context: Context): Application = dagger.hilt.android.internal.Contexts.getApplication(context)
}
