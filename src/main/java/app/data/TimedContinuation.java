/*
 * Carries state for resuming AnimationRunner.syncTimedMessage: invokeSuspend stores the resumed
 * value, flags label and calls syncTimedMessage again with two null arguments and this object
 * last, and database, entity and timestamp are public and never set inside this class.
 */
package app.data;

import app.community5.CommunityMessageEntity;
import app.dalmezo.AnimationRunner;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class TimedContinuation extends c_2 {
        public TimedContinuation(Continuation continuation) {
            super(continuation);
        }

        public CommunityDao database;
        public CommunityMessageEntity entity;
        public long timestamp;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            return AnimationRunner.syncTimedMessage(null, null, this);
        }
    }
