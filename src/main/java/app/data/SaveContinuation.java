/*
 * Carries state for resuming AppHelpers.switchActiveUser, the function SettingsLambda's default
 * kind starts: invokeSuspend records the resumed value, flags label and calls switchActiveUser
 * with null for the NetworkMonitor and QueryParams and this object last.
 */
package app.data;

import app.shared.AppHelpers;
import query.QueryParams;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class SaveContinuation extends c_2 {
        public SaveContinuation(Continuation continuation) {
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
            return AppHelpers.switchActiveUser(null, null, this);
        }
    }
