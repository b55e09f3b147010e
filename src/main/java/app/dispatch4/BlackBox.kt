package app.dispatch4

/** kotlin.ResultKt.throwOnFailure under the name resumed compiled-form continuations call (app/settings/ui): rethrows the failure a raw resumed result holds. */
object BlackBox {
    @JvmStatic
    fun throwOnFailure(result: Any?) = m2_2.S(result)
}
