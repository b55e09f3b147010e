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
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, ComposerAdapter.adapt(block)))

    companion object {
        /** rememberComposableLambda: the lambda is kept in the slot table and takes the new block each time. */
        @JvmStatic
        fun <T : ComposableBlock> remember(key: Int, tracked: Boolean, block: Any, composer: Composer, make: (ComposableLambda) -> T): T {
            val remembered = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val result = if (remembered === Composer.Empty) {
                make(composableLambdaInstance(key, tracked, ComposerAdapter.adapt(block))).also { composer.updateRememberedValue(it) }
            } else remembered as T
            RuntimeAccess.update(result.lambda, ComposerAdapter.adapt(block))
            return result
        }
    }
}

/**
 * Calls a compiled-form block with the NodeComposer in place of each real Composer argument. One class per arity:
 * Kotlin's casts to a function type check the arity, so an adapter answers to exactly the arity of its block.
 */
abstract class ComposerAdapter(val block: Any) {
    protected fun w(arg: Any?): Any? = if (arg is Composer) NodeComposer.of(arg) else arg

    override fun equals(other: Any?) = other is ComposerAdapter && other.javaClass == javaClass && other.block == block
    override fun hashCode() = block.hashCode()

    private class A2(block: Any) : ComposerAdapter(block), Function2<Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?): Any? = cast<Function2<Any?, Any?, Any?>>(block)(w(p1), p2)
    }

    private class A3(block: Any) : ComposerAdapter(block), Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = cast<Function3<Any?, Any?, Any?, Any?>>(block)(w(p1), w(p2), p3)
    }

    private class A4(block: Any) : ComposerAdapter(block), Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
            cast<Function4<Any?, Any?, Any?, Any?, Any?>>(block)(p1, w(p2), w(p3), p4)
    }

    private class A5(block: Any) : ComposerAdapter(block), Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
            cast<Function5<Any?, Any?, Any?, Any?, Any?, Any?>>(block)(p1, p2, w(p3), w(p4), p5)
    }

    private class A6(block: Any) : ComposerAdapter(block), Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
            cast<Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>>(block)(p1, p2, p3, w(p4), w(p5), p6)
    }

    companion object {
        /**
         * Wraps a compiled-form content lambda before a real composable or ComposableLambdaImpl gets it (Box/Row
         * content, item content, slots...). Composable lambdas and adapters come back as they are.
         */
        @JvmStatic
        fun adapt(block: Any): Any = when {
            block is ComposerAdapter || block is ComposableLambda -> block
            else -> when (arity(block)) {
                3 -> A3(block)
                4 -> A4(block)
                5 -> A5(block)
                6 -> A6(block)
                else -> A2(block)
            }
        }

        /** The block's own arity (a Kotlin lambda knows it; a class takes the largest FunctionN it implements). */
        @JvmStatic
        fun arity(block: Any): Int = when (block) {
            is kotlin.jvm.internal.FunctionBase<*> -> block.arity
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function5<*, *, *, *, *, *> -> 5
            is Function4<*, *, *, *, *> -> 4
            is Function3<*, *, *, *> -> 3
            else -> 2
        }
    }
}

/** Unchecked cast without Kotlin's arity check on function types (merged lambda classes implement several). */
@Suppress("UNCHECKED_CAST")
fun <T> cast(value: Any?): T = value as T
