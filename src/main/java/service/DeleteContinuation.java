/*
 * Continuation frame for AnalyticsDataSource.sendIdentify. On resumption it stores the value in
 * result, sets the sign bit of label, and calls sendIdentify again with null and itself. The
 * suspension marker, matched by identity, is returned as is; any other outcome is wrapped in a new
 * s90.u_2.
 */
package service;

import amplitude.identity.AnalyticsDataSource;

import s90.u_2;

import coroutine3.c_2;

public final class DeleteContinuation extends c_2 {
    public Object result;
    public int label;
    public final AnalyticsDataSource this$0;

    public DeleteContinuation(AnalyticsDataSource analyticsDataSource, c_2 continuation2) {
        super(continuation2);
        this.this$0 = analyticsDataSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.sendIdentify(null, this);
        if (outcome == w90.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new u_2(outcome);
    }
}
