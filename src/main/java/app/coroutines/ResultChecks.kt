package app.coroutines

/** Result checks of resumed coroutine code. */
object ResultChecks {
    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a raw resumed result holds (app.dispatch4.m2_2.S). */
    @JvmStatic
    fun throwIfFailure(result: Any?) = app.dispatch4.m2_2.S(result)
}
