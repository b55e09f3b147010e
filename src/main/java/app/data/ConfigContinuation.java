/*
 * Carries state for resuming AnimationRunner.loadMessagePage: invokeSuspend stores the incoming
 * value in result, flags label and calls loadMessagePage again with null, zero or false in every
 * slot but the last, where it passes this object, while database, request, state, key, limit and
 * offset are public and never assigned here.
 */
package app.data;

import app.dalmezo.AnimationRunner;
import java.io.Serializable;
import message.MessageType;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class ConfigContinuation extends c_2 {
        public ConfigContinuation(Continuation continuation) {
            super(continuation);
        }

        public CommunityDao database;
        public MessageType request;
        public Object state;
        public Serializable key;
        public int limit;
        public int offset;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            return AnimationRunner.loadMessagePage(null, 0, false, 0, null, null, null, this);
        }
    }
