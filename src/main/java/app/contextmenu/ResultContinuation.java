/*
 * Holds the resume state of an awaitResult call: the delivered result, a ResultScope and a label.
 */
package app.contextmenu;

import app.ui.components3.UiComponentsKt;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

import input.pointer.ResultScope;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public ResultScope dataSource;
    public int label;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as resumed before awaitResult is re-entered with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return UiComponentsKt.awaitResult(null, this);
    }
}
