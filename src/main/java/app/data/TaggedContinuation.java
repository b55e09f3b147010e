package app.data;

import app.util4.SkinCareUtils;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/**
 * Keeps loadRenraTorGroup's state across suspension: two string keys, a cached value, the label
 * and the last result.
 */
public final class TaggedContinuation extends c_2 {
        public TaggedContinuation(Continuation continuation) {
            super(continuation);
        }

        public String firstKey;
        public String secondKey;
        public Object cachedValue;
        public int label;
        public Object result;
        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Set the label's sign bit, then re-enter the suspending function
            this.label |= Integer.MIN_VALUE;
            // The null arguments are not what resume works from; the saved values come from the
            // fields above.
            return SkinCareUtils.loadRenraTorGroup(null, null, null, this);
        }
    }
