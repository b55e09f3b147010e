/* rememberComposableLambda under app-like names (androidx.compose.runtime.internal.ComposableLambdaKt); see x1.ComposableBlock. */
package app.render

import androidx.compose.runtime.Composer

object ComposableLambdaFactory {
    /**
     * Compose's rememberComposableLambda takes tracked as an argument, but here it is always true.
     */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): Indication =
        x1.ComposableBlock.remember(key, true, block, composer) { Indication.Made(it) }

    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)
    @JvmStatic fun create(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)
    @JvmStatic fun rememberBlock(key: Int, block: Any, composer: Composer) = rememberComposableLambda(key, block, composer)
}
