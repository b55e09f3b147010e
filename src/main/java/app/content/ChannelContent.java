/*
 * Content body that writes its payload into a Ktor ByteWriteChannel through a suspending call that
 * takes a Continuation.
 */
package app.content;

import io.ktor.utils.io.ByteWriteChannel;

import kotlin.coroutines.Continuation;

public abstract class ChannelContent extends ContentBody {
    public abstract Object readFrom(ByteWriteChannel channel, Continuation continuation2);
}
