/*
 * Re-enters DataMapper.convert after a suspension, keeping the resumed value in the public result
 * field.
 */
package app.tasks2;

public final class EmitFinalContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final DataMapper mapper;

    public EmitFinalContinuation(DataMapper flowScanDataMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.mapper = flowScanDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set without clearing the lower bits; convert receives null first and its
        // return value passes straight back.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.convert(null, this);
    }
}
