// Stands for the response interceptor that io.ktor.client.HttpClient installs on its response pipeline
// (R8 name app.coroutines.r_2), a compiled suspend lambda of (PipelineContext, subject): it proceeds with
// the pipeline and lets a failure pass through to the caller.
package app.coroutines

import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

class r_2(@JvmField val client: Any?, completion: Continuation<*>?, @JvmField val kind: Int) :
    Function3<Any?, Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?, subject: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { (context as PipelineContext<Any, Any>).proceed() }
        return (body as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}
