package app.pipeline

import app.dialog.DialogHost
import eo.ScreenEffect
import kotlin.coroutines.Continuation

/**
 * An effect handler in compiled-lambda form: [captured] is what the handler closes over, [caseId]
 * picks the handler. Case 2 (the product analyzing dialog, co.ActionScreen): Finish closes the
 * dialog on [captured], the dialog host.
 */
class PipelineLambda(
    private val captured: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val caseId: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(effect: Any?) {
        if (caseId == 2 && effect is ScreenEffect.Finish) {
            (captured as DialogHost).close()
        }
    }
}
