/*
 * Re-enters DataMapper.convert on resumption, with the resumed value stored in result for the
 * re-entered call to read.
 */
package app.tasks2;

public final class EmitLaterContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final DataMapper mapper;

    public EmitLaterContinuation(DataMapper flowOnErrorDataMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.mapper = flowOnErrorDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the top bit into label and passes null as convert's first argument; the result is
        // returned without wrapping.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.convert(null, this);
    }
}
