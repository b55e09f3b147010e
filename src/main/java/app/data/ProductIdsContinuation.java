/*
 * Resumes UiHelpers.updateProductIds. invokeSuspend stores the resumed value in result and calls
 * updateProductIds again with null arguments and itself as the continuation. Its fields are typed
 * for a ListenerHolder, two lists and an ArrayList.
 */
package app.data;

import app.chat.list.UiHelpers;
import java.util.ArrayList;
import java.util.List;

public final class ProductIdsContinuation extends x90.c_2 {
    public ListenerHolder L$0;
    public List L$1;
    public List L$2;
    public ArrayList L$3;
    public Object result;
    public int state;

    public ProductIdsContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return UiHelpers.updateProductIds(null, null, null, null, this);
    }
}
