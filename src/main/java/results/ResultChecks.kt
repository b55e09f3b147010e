package results

/** Result checks of resumed coroutine code (kotlin.ResultKt.throwOnFailure), as app.coroutines.ResultChecks. */
object ResultChecks {
    /** Rethrows the failure a raw resumed result holds. */
    @JvmStatic
    fun throwIfFailed(result: Any?) = app.coroutines.ResultChecks.throwIfFailure(result)
}
