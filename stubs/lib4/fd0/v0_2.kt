package fd0

import kotlinx.coroutines.DisposableHandle

/**
 * A completion handler R8 merged from kotlinx.coroutines (R8 name fd0.v0_2; kind 0 is DisposeOnCompletion):
 * when the job completes it disposes the handle it was given (a timeout's scheduled task, for one).
 */
class v0_2(@JvmField val a: DisposableHandle, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        a.dispose()
    }
}
