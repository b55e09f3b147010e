// Stands for androidx.compose.ui.graphics.AndroidPath_androidKt (R8 name q2.r_2): b is Path(), an AndroidPath.
package q2

import androidx.compose.ui.graphics.AndroidPath

object r_2 {
    @JvmStatic
    fun b(): AndroidPath = AndroidPath()
}

/** Stands for androidx.compose.ui.graphics.AndroidPath (R8 name q2.i, which no part lists): the real class. */
typealias i = AndroidPath

/** AndroidPath.internalPath, the platform path. */
val AndroidPath.a: android.graphics.Path get() = internalPath

/** Path.reset. */
fun AndroidPath.h() = reset()

/** Path.lineTo. */
fun AndroidPath.e(x: Float, y: Float) = lineTo(x, y)
