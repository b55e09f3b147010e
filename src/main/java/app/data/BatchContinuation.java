package app.data;

import app.hair.match.ProductRenraTorGroupEntity;
import app.util4.SkinCareUtils;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/**
 * Keeps syncProductTags' state across suspension: the ProductDao, an iterator, the pending and
 * current batch lists, and the current ProductRenraTorGroupEntity. It also holds the label and
 * last result.
 */
public final class BatchContinuation extends c_2 {
        public ProductDao owner;
        public Object state;
        public Iterator iterator;
        public List pending;
        public List batch;
        public Object result;
        public ProductRenraTorGroupEntity entry;
        public int label;

        public BatchContinuation(Continuation continuation) {
                super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                this.result = obj;
                // Set the label's sign bit, then re-enter the suspending function
                this.label |= Integer.MIN_VALUE;
                return SkinCareUtils.syncProductTags(null, null, null, null, this);
        }
}
