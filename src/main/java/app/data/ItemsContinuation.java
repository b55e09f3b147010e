/*
 * Carries state for resuming SkinCareUtils.syncSkinTags: invokeSuspend stores the resumed value in
 * result, flags label and re-enters syncSkinTags with three null arguments and this object last,
 * while owner, state and ids are public fields this class never assigns.
 */
package app.data;

import app.util4.SkinCareUtils;
import java.util.List;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class ItemsContinuation extends c_2 {
        public ProductDao owner;
        public Object state;
        public List ids;
        public Object result;
        public int label;

        public ItemsContinuation(Continuation continuation) {
                super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Set the label's sign bit, then re-enter the suspending function
                this.label |= Integer.MIN_VALUE;
                return SkinCareUtils.syncSkinTags(null, null, null, this);
        }
}
