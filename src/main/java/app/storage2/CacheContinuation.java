/*
 * Holds resumption state for the static e1.a_2.a call. invokeSuspend records the resumed value,
 * flags label, and calls a again with source, a null argument and itself. The store, owner, cache
 * and key fields are not set in this class.
 */
package app.storage2;

import java.util.LinkedHashMap;

public final class CacheContinuation extends x90.c_2 {
    public s90.b_2 store;
    public e1.a_2 owner;
    public LinkedHashMap cache;
    public int label;
    public String key;
    public final e1.a_2 source;

    public Object result;

    public CacheContinuation(e1.a_2 source, x90.a_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return e1.a_2.a(this.source, null, this);
    }
}
