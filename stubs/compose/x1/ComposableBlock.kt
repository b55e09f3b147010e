/*
 * Composable lambda of compiled-form code: stands for androidx.compose.runtime.internal.ComposableLambdaImpl
 * (the real one, made with composableLambdaInstance / rememberComposableLambda, does the work). The block is
 * wrapped in a ComposerAdapter, so the block always gets the NodeComposer, whoever calls it.
 */
package x1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

open class ComposableBlock protected constructor(val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, ComposerAdapter(block)))

    companion object {
        /** rememberComposableLambda: the lambda is kept in the slot table and takes the new block each time. */
        @JvmStatic
        fun <T : ComposableBlock> remember(key: Int, tracked: Boolean, block: Any, composer: Composer, make: (ComposableLambda) -> T): T {
            val remembered = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val result = if (remembered === Composer.Empty) {
                make(composableLambdaInstance(key, tracked, ComposerAdapter(block))).also { composer.updateRememberedValue(it) }
            } else remembered as T
            RuntimeAccess.update(result.lambda, ComposerAdapter(block))
            return result
        }
    }
}

/** Calls a compiled-form block with the NodeComposer in place of each real Composer argument. */
class ComposerAdapter(val block: Any) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>, Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    private fun w(arg: Any?): Any? = if (arg is Composer) NodeComposer.of(arg) else arg

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>)(w(p1), p2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as Function3<Any?, Any?, Any?, Any?>)(p1, w(p2), p3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, w(p3), p4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, w(p4), p5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
        (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4, w(p5), p6)

    override fun equals(other: Any?) = other is ComposerAdapter && other.block == block
    override fun hashCode() = block.hashCode()

    companion object {
        /** Wraps a compiled-form content lambda before a real composable gets it (Box/Row content, item content...). */
        @JvmStatic
        fun adapt(block: Any): Any = if (block is ComposerAdapter || block is ComposableLambda) block else ComposerAdapter(block)
    }
}
