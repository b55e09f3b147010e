package app.constraints

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.gesture.GestureEvent
import app.gesture.GestureScope
import app.gesture.GestureState
import app.http.ByteArrayBodyContent
import app.http.ChannelBodyContent
import app.http.DefaultTransformLogging
import app.http.RequestBodyHookContext
import app.http.RequestHookContext
import app.http.ResponseInputStream
import app.scope.ScopedEntry
import app.state.StateRef
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.BodyTypeAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.utils.HttpResponseReceiveFail
import io.ktor.client.utils.HttpResponseReceiveFailed
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import app.content.TextContent
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first state that is not [ConstraintsSatisfied], or [ConstraintsSatisfied] when all states are.
 */
val belnoLinFirst: suspend FlowCollector<ConstraintStatus>.(Array<ConstraintStatus>) -> Unit = { states ->
    emit(states.firstOrNull { it != ConstraintsSatisfied } ?: ConstraintsSatisfied)
}

/**
 * Reports a failed response receive to the client's monitor and rethrows the failure.
 */
fun rethrowReceiveFailure(
    client: HttpClient
): suspend PipelineContext<HttpResponseContainer, HttpClientCall>.(HttpResponseContainer) -> Unit = {
    try {
        // Later interceptors run inside proceed, so their failures are caught here as well.
        proceed()
    } catch (cause: Throwable) {
        // The monitor is notified before the exception propagates, so listeners see the failure
        // even though the caller receives it too.
        client.monitor.raise(HttpResponseReceiveFailed, HttpResponseReceiveFail(context.response, cause))
        throw cause
    }
}

/**
 * Turns plain request bodies (text, bytes, channels and streams) into outgoing content.
 */
val encodeRequestBody: suspend PipelineContext<Any, HttpRequestBuilder>.(Any) -> Unit = { body ->
    if (context.headers[HttpHeaders.Accept] == null) {
        // Added only when the caller set no Accept header, so an explicit one is kept.
        context.headers.append(HttpHeaders.Accept, "*/*")
    }
    val contentType = context.contentType()
    val content: OutgoingContent? = when (body) {
        is String -> TextContent(body, contentType ?: ContentType.Text.Plain)
        is ByteArray -> ByteArrayBodyContent(contentType, body)
        is ByteReadChannel -> ChannelBodyContent(this, contentType, body)
        is OutgoingContent -> body
        is InputStream -> ChannelBodyContent(context, contentType, body)
        else -> null
    }
    if (content?.contentType != null) {
        // Only bodies that yield content with a type get here; unsupported bodies and untyped
        // content pass on unchanged with their header kept. The content carries its own type, so
        // the header copy is dropped.
        context.headers.remove(HttpHeaders.ContentType)
        DefaultTransformLogging.logger.trace(
            "Transformed with default transformers request body for ${context.url} from ${body::class}"
        )
        // From here on, later phases see the content instead of the raw body.
        proceedWith(content)
    }
}

/**
 * Exposes a channel response body as an [InputStream] when a stream was requested.
 */
val readStreamBody: suspend PipelineContext<HttpResponseContainer, HttpClientCall>.(HttpResponseContainer) -> Unit = { container ->
    val info = container.expectedType
    val body = container.response
    if (body is ByteReadChannel && info.type == InputStream::class) {
        // The call's job, which may be null, becomes the stream's parent.
        val parent = context.coroutineContext[Job]
        val stream = body.toInputStream(parent)
        // Only channel bodies requested as InputStream are wrapped; every other container passes
        // through untouched.
        proceedWith(HttpResponseContainer(info, ResponseInputStream(stream, 2)))
    }
}

/**
 * Runs the request hook [handler] for the current request and subject.
 */
fun invokeSendContent(
    handler: suspend RequestHookContext.(HttpRequestBuilder, Any) -> Unit
): suspend PipelineContext<Any, HttpRequestBuilder>.(Any) -> Unit = {
    handler(RequestHookContext(), context, subject)
}

/**
 * Runs [handler] with the current request.
 */
fun invokeSuspendedAction(
    handler: suspend (HttpRequestBuilder) -> Unit
): suspend PipelineContext<Any, HttpRequestBuilder>.(Any) -> Unit = {
    handler(context)
}

/**
 * Lets [handler] replace the request body; a null result keeps the current one.
 */
fun invokeFinalBody(
    handler: suspend RequestBodyHookContext.(HttpRequestBuilder, Any, TypeInfo?) -> OutgoingContent?
): suspend PipelineContext<Any, HttpRequestBuilder>.(Any) -> Unit = {
    val newContent = handler(
        RequestBodyHookContext(),
        context,
        subject,
        context.attributes.getOrNull(BodyTypeAttributeKey)
    )
    if (newContent != null) {
        // A null result leaves the subject as is, and the pipeline continues without replacing it.
        proceedWith(newContent)
    }
}

/**
 * Logs a failure to read the stored session data and continues with empty preferences.
 */
val logStoredSessionError: suspend FlowCollector<Preferences>.(Throwable) -> Unit = { error ->
    Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
    emit(emptyPreferences())
}

/**
 * Runs [action] with the state currently held by [holder].
 */
fun invokeWithHeldState(
    holder: StateRef,
    action: suspend (GestureState) -> Unit
): suspend GestureScope.(GestureEvent) -> Unit = {
    action(holder.value as GestureState)
}

/**
 * Cancels the job of the previous entry and hands back the next one.
 */
val cancelHandleCall: suspend (ScopedEntry, ScopedEntry) -> ScopedEntry = { previous, next ->
    (previous.scope.job as Job).cancel(null)
    next
}
