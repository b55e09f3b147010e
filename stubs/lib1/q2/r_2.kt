// Stands for androidx.compose.ui.graphics.AndroidPath_androidKt (R8 name q2.r_2): b is Path(), an AndroidPath.
package q2

import androidx.compose.ui.graphics.AndroidPath

object r_2 {
    @JvmStatic
    fun b(): AndroidPath = AndroidPath()
}
