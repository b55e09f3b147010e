/*
 * Carries state for resuming AppHelpers.switchToAnonymousUser: invokeSuspend keeps the resumed
 * value in result, flags label and calls switchToAnonymousUser with a null first argument and this
 * object, and repository is public and not assigned in this class.
 */
package app.data;

import app.shared.AppHelpers;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class SettingsContinuation extends c_2 {
        public SettingsContinuation(Continuation continuation) {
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
            return AppHelpers.switchToAnonymousUser(null, this);
        }
    }
