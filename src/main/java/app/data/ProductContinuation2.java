/*
 * Carries state for resuming SkinCareUtils.runTwoStepWrites, which ProductCallbackListener kind 3
 * starts: invokeSuspend keeps the resumed value, flags label and calls runTwoStepWrites with a
 * null ProductDao and this object.
 */
package app.data;

import app.util4.SkinCareUtils;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class ProductContinuation2 extends c_2 {
        public ProductDao owner;
        public Object result;
        public int label;

        public ProductContinuation2(Continuation continuation) {
                super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Set the label's sign bit, then re-enter the suspending function
                this.label |= Integer.MIN_VALUE;
                return SkinCareUtils.runTwoStepWrites(null, this);
        }
}
