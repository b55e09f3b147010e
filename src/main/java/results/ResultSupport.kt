package results

/** The same check as [ResultChecks] under the name compiled coroutine code calls (kotlin.ResultKt.throwOnFailure). */
object ResultSupport {
    /** Rethrows the failure a raw resumed result holds. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = app.coroutines.ResultChecks.throwIfFailure(result)
}
