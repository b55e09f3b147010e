/*
 * Carries state for resuming AppHelpers.loadLoggedInUsers: invokeSuspend stores the resumed value,
 * flags label and calls loadLoggedInUsers with a null first argument and this object, and
 * repository is never assigned in this class.
 */
package app.data;

import app.shared.AppHelpers;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class ReadContinuation extends c_2 {
        public ReadContinuation(Continuation continuation) {
            super(continuation);
        }

        public NetworkMonitor repository;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            return AppHelpers.loadLoggedInUsers(null, this);
        }
    }
