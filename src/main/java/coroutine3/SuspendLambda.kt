/*
 * Base for ordinary suspend lambdas built on ContinuationImpl, exposing arity through
 * FunctionBase; toString uses the reflection factory's lambda rendering when no completion is
 * attached, else the continuation's own form.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")
package coroutine3

import app.util4.FunctionBase
import app.util4.ReflectionTypes
import continuations.Continuation2

internal abstract class SuspendLambda(
    public override val arity: Int,
    completion: Continuation2<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            ReflectionTypes.factory.renderLambdaToString(this)
        else
            super.toString()
}
