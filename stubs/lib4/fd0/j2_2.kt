package fd0

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * The timeout failure of the app's own withTimeout (R8 name fd0.j2_2, after
 * kotlinx.coroutines.TimeoutCancellationException, which is final): a cancellation that names the
 * timed-out coroutine in a.
 */
class j2_2(message: String?, @JvmField val a: Job?) : CancellationException(message)
