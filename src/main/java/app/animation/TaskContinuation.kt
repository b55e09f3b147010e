package app.animation

import io.ktor.utils.io.ByteWriteChannel

/** A streamed request body's writer: writes the content into the channel it is given (app.content.StreamingContent). */
typealias TaskContinuation = suspend (ByteWriteChannel) -> Unit
