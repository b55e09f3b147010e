// Stands for androidx.core.view.WindowCompat's API 30 part (R8 short name i5.l0_2): a hands on to
// Window.setDecorFitsSystemWindows.
package i5

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

object l0_2 {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun a(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
