// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.commands

import app.animation.GesturePressScope
import app.animation.UpdateMessageStatusCoroutine
import app.coroutines.CoroutineHelpers
import app.geometry.Offset2
import app.runtime.BooleanState
import app.scope.OwnerDispatcher
import app.selection.BooleanTransform2
import app.tasks2.BackgroundTaskLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.dispatch4.AppHelpers

internal class StateChangeCoroutine(
    private val scope: OwnerDispatcher,
    private val state: BooleanState,
    private val callbackFlag: BooleanTransform2,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * label is the resume point. editor and offset are filled in by invoke on the copy before it
     * runs, so the !! below needs invoke to have been the entry point.
     */
    private var label = 0
    private var editor: GesturePressScope? = null
    private var offset: Long = 0L

    /**
     * invoke unpacks the Offset2 into its packed Long and runs a fresh copy, so each call keeps
     * its own label, editor and offset.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val editorValue = p1 as GesturePressScope
        val value = (p2 as Offset2).packed
        val cont = p3 as Continuation<Any?>
        val copy = StateChangeCoroutine(scope, state, callbackFlag, cont)
        copy.editor = editorValue
        copy.offset = value
        return copy.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any?
        when (label) {
            0 -> {
                AppHelpers.throwIfFailure(result)
                val editorValue = editor
                val offsetValue = offset
                // The status coroutine is launched with the offset before await is called on
                // editor, so that launch always comes first.
                CoroutineHelpers.launch(
                    scope = scope,
                    coroutineContext = null,
                    start = null,
                    block = UpdateMessageStatusCoroutine(state, offsetValue, callbackFlag, null, 3),
                    startIndex = 3,
                )
                label = 1
                // label becomes 1 first, so if await suspends, the resumed call takes its value
                // from result instead.
                outcome = editorValue!!.await(this)
                if (outcome === suspended) return suspended
            }

            1 -> {
                AppHelpers.throwIfFailure(result)
                outcome = result.getOrNull()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Whether await finished inline or on resume, its value must be a Boolean. That value goes
        // into a BackgroundTaskLambda launched in the same scope.
        val booleanValue = (outcome as Boolean)
        CoroutineHelpers.launch(
            scope = scope,
            coroutineContext = null,
            start = null,
            block = BackgroundTaskLambda(state, booleanValue, callbackFlag, null),
            startIndex = 3,
        )
        return Unit
    }
}
