/*
 * Carries state for resuming AnimationRunner.syncMessage: invokeSuspend stores the value it is
 * resumed with in result, flags label and calls syncMessage again with three null arguments and
 * this object last, while the database, request, entity and timestamp fields are public and not
 * assigned here.
 */
package app.data;

import app.community5.CommunityMessageEntity;
import app.dalmezo.AnimationRunner;
import message.MessageType;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class SyncContinuation extends c_2 {
        public SyncContinuation(Continuation continuation) {
            super(continuation);
        }

        public CommunityDao database;
        public MessageType request;
        public CommunityMessageEntity entity;
        public long timestamp;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            return AnimationRunner.syncMessage(null, null, null, this);
        }
    }
