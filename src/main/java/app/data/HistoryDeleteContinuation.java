/*
 * Resumes UiHelpers.deleteHistory. invokeSuspend keeps the value it is resumed with in result,
 * then calls deleteHistory again with null arguments and this object as the continuation. L$0 and
 * L$1 are typed to hold a ListenerHolder and an ArrayList.
 */
package app.data;

import app.chat.list.UiHelpers;
import java.util.ArrayList;

public final class HistoryDeleteContinuation extends x90.c_2 {
    public ListenerHolder L$0;
    public ArrayList L$1;
    public Object result;
    public int state;

    public HistoryDeleteContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return UiHelpers.deleteHistory(null, null, this);
    }
}
