package app.actions

import app.render.ComposerKey
import app.render.ComposeRuntimeHelper
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function1

object ListMapper : Function1<List<*>, Any> {
    /**
     * The restored list is wrapped in a new mutable state that uses the default policy.
     */
    override fun invoke(list: List<*>): Any {
        return ComposeRuntimeHelper.mutableStateOf(CollectionsKt.p0(list), ComposerKey.defaultPolicy)
    }
}
