// Stands for androidx.compose.foundation.layout.WindowInsetsHolder's companion under the R8 name layout.s0_2 (the
// same as d1.s0_2): e is current() with the compiled-form composer; k is safeDrawing, f statusBars.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "ERROR_SUPPRESSION")

package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer

object s0_2 {
    @JvmStatic fun e(composer: Composer): WindowInsetsHolder = d1.s0_2.e(composer)
}

val WindowInsetsHolder.k: WindowInsets get() = safeDrawing
val WindowInsetsHolder.f: WindowInsets get() = statusBars
