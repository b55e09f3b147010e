/*
 * Adapts a FlowMapper into a FlowCollector: each write wraps the incoming collector in a
 * DecodingCollector that carries the charset, TypeInfo encoder and byte channel, then lets the
 * FlowMapper drive it. The kind chosen at construction only selects the mode number handed to
 * DecodingCollector. The caller's continuation is passed through unchanged, so a suspension inside
 * the FlowMapper suspends the caller.
 */
package app.network2;

import app.coroutines.FlowCollector;
import app.coroutines.FlowCollector2;

import app.tasks2.FlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.Unit;

import typeinfo.TypeInfo;

public final class ChannelWriter implements FlowCollector {

    public final int kind;

    public final FlowMapper buffer;
    public final Charset charset;
    public final TypeInfo encoder;
    public final ByteReadChannel channel;

    public ChannelWriter(
        FlowMapper flowMapper,
        Charset charset,
        TypeInfo encoder,
        ByteReadChannel channel,
        int kind
    ) {
        this.kind = kind;
        this.buffer = flowMapper;
        this.charset = charset;
        this.encoder = encoder;
        this.channel = channel;
    }

    @Override
    public final Object write(
        FlowCollector2 collector, Continuation continuation
    ) {
        Object result;
        // Kind 0 yields mode 0; any other value, negatives included, yields mode 1. The two
        // branches otherwise match.
        switch (kind) {
            case 0: {
                DecodingCollector continuation2 = new DecodingCollector(
                    collector, charset, encoder, channel, 0
                );
                result = buffer.write(continuation2, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any non-suspended result is collapsed to Unit, so the value produced by the
                // FlowMapper never reaches the caller; COROUTINE_SUSPENDED is returned as is to
                // signal suspension.
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default: {
                DecodingCollector continuation2 = new DecodingCollector(
                    collector, charset, encoder, channel, 1
                );
                result = buffer.write(continuation2, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
