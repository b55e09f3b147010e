/*
 * Streams a body of unknown length by handing the write channel to a continuation.
 */
package app.content

import app.animation.TaskContinuation
import io.ktor.utils.io.d0_2
import app.ui.components3.g_2

class StreamingContent(
    private val body: TaskContinuation,
    private val contentType: g_2?,
) : ChannelContent() {

    /**
     * A null length means the size is not known before writing.
     */
    override fun getContentLength(): Long? = null
    override fun getPayloadInfo(): g_2? = contentType

    override suspend fun readFrom(channel: d0_2) {
        body(channel)
    }
}
