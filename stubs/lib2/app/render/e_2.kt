package app.render

import androidx.compose.runtime.Composer

/** Stands for androidx.compose.runtime.internal.ComposableLambdaKt: c(key, block, composer) = rememberComposableLambda (the composer layer's). */
object e_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): Indication = ComposableLambdaFactory.rememberComposableLambda(key, block, composer)
}
