// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (R8 short name f2.e_2):
// c and b are rememberComposableLambda(key, tracked = true, block) with the compiled-form composer.
package f2

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic fun c(key: Int, block: Any, composer: Composer): d_2 =
        x1.ComposableBlock.remember(key, true, block, composer) { d_2.Made(it) }

    @JvmStatic fun b(key: Int, block: Any, composer: Composer): d_2 = c(key, block, composer)
}
