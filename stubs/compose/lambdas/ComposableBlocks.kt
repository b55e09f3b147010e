/* rememberComposableLambda (androidx.compose.runtime.internal.ComposableLambdaKt) under app-like names; see x1.ComposableBlock. */
package lambdas

import androidx.compose.runtime.Composer
import app.render.ComposableLambdaFactory
import app.render.Indication

object ComposableBlocks {
    /**
     * Takes no tracked flag, unlike rememberComposableLambda.
     */
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): Indication = ComposableLambdaFactory.rememberComposableLambda(key, block, composer)
}
