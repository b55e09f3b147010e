/*
 * Carries state for resuming AnimationRunner.loadRecentMessages: invokeSuspend stores the value it
 * is resumed with, flags label and re-enters loadRecentMessages with null, zero or false in the
 * first six slots and this object last, while state, rows, database, index and count are not set
 * here.
 */
package app.data;

import app.dalmezo.AnimationRunner;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class RecentContinuation extends c_2 {
        public RecentContinuation(Continuation continuation) {
            super(continuation);
        }

        public Object state;
        public ArrayList rows;
        public CommunityDao database;
        public int index;
        public int count;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            return AnimationRunner.loadRecentMessages(null, 0, false, 0, null, null, this);
        }
    }
