/*
 * Resumes a DataMapper.convert call by keeping the resumed value in result and re-entering convert
 * with this continuation.
 */
package app.tasks2;

public final class EmitFallbackContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final DataMapper mapper;

    public EmitFallbackContinuation(DataMapper flowFallbackDataMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.mapper = flowFallbackDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the top bit of label; convert then gets null as its first argument and its result
        // is returned unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.convert(null, this);
    }
}
