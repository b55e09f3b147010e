/*
 * Continuation frame for Analytics.decodeChannel, holding its channel, encoder, state label and
 * last result between suspensions.
 */
package app.network2;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

import io.ktor.utils.io.ByteReadChannel;

import typeinfo.TypeInfo;

import app.item2.Analytics;

public final class ResponseContinuation extends ContinuationImpl {

    public ByteReadChannel channel;
    public TypeInfo encoder;
    public int state;
    public Object result;

    public ResponseContinuation(
            Continuation completion
    ) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(
            Object result
    ) {
        this.result = result;
        // Sets the top bit of state, keeping the lower bits, then re-enters decodeChannel with
        // this frame and null for its other arguments.
        this.state |= Integer.MIN_VALUE;
        return Analytics.decodeChannel(null, null, null, null, this);
    }
}
