package app.content;

import io.ktor.utils.io.d0_2;

import kotlin.coroutines.Continuation;

public abstract class ChannelContent extends ContentBody {
    /**
     * Writes the body into the given channel and may suspend.
     */
    public abstract Object readFrom(d0_2 channel, Continuation continuation2);
}
