/*
 * Resumes AnimationRunner.listMessages. invokeSuspend stores the resumed value in result and calls
 * listMessages again with null arguments, zero and itself. Its ForumDao, List and int fields
 * mirror the arguments that ProductMapperFunction passes to listMessages.
 */
package app.data;

import app.dalmezo.AnimationRunner;
import java.util.List;

public final class ProductListContinuation extends x90.c_2 {
    public int I$0;
    public ForumDao L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    public List L$4;
    public Object result;
    public int state;

    public ProductListContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return AnimationRunner.listMessages(null, null, null, null, null, null, 0, this);
    }
}
