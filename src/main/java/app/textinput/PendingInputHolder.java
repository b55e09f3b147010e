/*
 * Holds a pending value in an AtomicReference that starts as null, alongside a FrameRegistry
 * created from 0.0f by AbstractUntypedDecoder.createFixedSize.
 */
package app.textinput;

import app.productui2.AbstractUntypedDecoder;

import runtime.FrameRegistry;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingInputHolder {

    /**
     * AtomicReference lets threads read and swap the pending value without a lock.
     */
    public final AtomicReference pending = new AtomicReference(null);

    public final FrameRegistry floatState = AbstractUntypedDecoder.createFixedSize(0.0f);
}
