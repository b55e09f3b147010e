// Stands for io.ktor.client.HttpClient (R8 name g80.c_2): the real class, with its R8-named members as
// extensions that hand on to the real ones.
package g80

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase

typealias c_2 = HttpClient

/** HttpClient.sendPipeline. */
val HttpClient.e: HttpSendPipeline get() = sendPipeline

/** HttpClient.responsePipeline. */
val HttpClient.f: HttpResponsePipeline get() = responsePipeline

/** Pipeline.intercept with a compiled suspend lambda of (context, subject). */
@Suppress("UNCHECKED_CAST")
fun <S : Any, C : Any> Pipeline<S, C>.f(phase: PipelinePhase, block: Function3<*, *, *, *>) =
    intercept(phase, block as suspend PipelineContext<S, C>.(S) -> Unit)
