/*
 * Resumes AnimationRunner.loadMessageRange. invokeSuspend stores the resumed value in result and
 * calls loadMessageRange again with null arguments, zero and itself. Its fields are typed for a
 * ForumDao, a list and an int.
 */
package app.data;

import app.dalmezo.AnimationRunner;
import java.util.List;

public final class ProductRangeContinuation extends x90.c_2 {
    public int I$0;
    public ForumDao L$0;
    public List L$1;
    public Object result;
    public int state;

    public ProductRangeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return AnimationRunner.loadMessageRange(null, null, null, 0, this);
    }
}
