/*
 * Carries state for resuming AppHelpers.updateUser, the function SettingsLambda kind 0 starts:
 * invokeSuspend saves the resumed value in result, flags label and calls updateUser again with
 * null in place of the NetworkMonitor and QueryParams and this object last.
 */
package app.data;

import app.shared.AppHelpers;
import query.QueryParams;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class HistoryContinuation extends c_2 {
        public HistoryContinuation(Continuation continuation) {
            super(continuation);
        }

        public NetworkMonitor repository;
        public QueryParams query;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            return AppHelpers.updateUser(null, null, this);
        }
    }
