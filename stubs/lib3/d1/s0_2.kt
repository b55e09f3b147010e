// Stands for androidx.compose.foundation.layout.WindowInsetsHolder's companion (R8 short name d1.s0_2): e is
// current() with the compiled-form composer; k is the holder's safeDrawing insets.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "ERROR_SUPPRESSION")

package d1

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import x1.cast

object s0_2 {
    private val current: @Composable () -> WindowInsetsHolder = { WindowInsetsHolder.current() }

    @JvmStatic fun e(composer: Composer): WindowInsetsHolder =
        cast<Function2<Composer, Int, Any?>>(current)(composer, 0) as WindowInsetsHolder
}

val WindowInsetsHolder.k: WindowInsets get() = safeDrawing
