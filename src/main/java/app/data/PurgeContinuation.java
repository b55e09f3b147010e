/*
 * Carries state for resuming AnimationRunner.purgeMessage: invokeSuspend keeps the value it was
 * resumed with in result, flags label and calls purgeMessage again with three null arguments and
 * this object last, while database, request, entity, timestamp and attempt are public and unset
 * here.
 */
package app.data;

import app.community5.CommunityMessageEntity;
import app.dalmezo.AnimationRunner;
import message.MessageType;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class PurgeContinuation extends c_2 {
        public PurgeContinuation(Continuation continuation) {
            super(continuation);
        }

        public CommunityDao database;
        public MessageType request;
        public CommunityMessageEntity entity;
        public long timestamp;
        public int attempt;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            return AnimationRunner.purgeMessage(null, null, null, this);
        }
    }
