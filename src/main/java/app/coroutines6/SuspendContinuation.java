/*
 * Holds resumption state for Adapter.fetchSuspend. invokeSuspend stores the resumed value in
 * result, flags label, and then calls fetchSuspend again with itself so that method can carry on
 * from where it stopped.
 */
package app.coroutines6;

import app.adapter.Adapter;

import s90.u_2;

import w90.a_2;

import coroutine3.c_2;

public final class SuspendContinuation extends c_2 {
    public int label;

    public final Adapter adapter;

    public Object result;

    public SuspendContinuation(Adapter adapter, c_2 continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object objFetchSuspend = this.adapter.fetchSuspend(null, this);
        // The COROUTINE_SUSPENDED marker is passed back unchanged; any other return value is
        // wrapped in a new u_2.
        return objFetchSuspend == a_2.COROUTINE_SUSPENDED ? objFetchSuspend : new u_2(objFetchSuspend);
    }
}
