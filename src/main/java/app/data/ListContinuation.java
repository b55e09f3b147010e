/*
 * Carries state for resuming SkinCareUtils.runSequentialUpdates: invokeSuspend records the value
 * it is resumed with, flags label and calls runSequentialUpdates again with three nulls and this
 * object last, and owner and items are public fields this class never sets.
 */
package app.data;

import app.util4.SkinCareUtils;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class ListContinuation extends c_2 {
        public ProductDao owner;
        public ArrayList items;
        public Object result;
        public int label;

        public ListContinuation(Continuation continuation) {
                super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Set the label's sign bit, then re-enter the suspending function
                this.label |= Integer.MIN_VALUE;
                return SkinCareUtils.runSequentialUpdates(null, null, null, this);
        }
}
