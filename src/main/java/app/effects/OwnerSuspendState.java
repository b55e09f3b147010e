/*
 * Resumption state for SubmitProductViewModel.submit. On resume it stores the result, sets the
 * sign bit of label so submit can tell a resumption from a fresh call, and calls submit again with
 * itself.
 */
package app.effects;

import coroutine3.c_2;

public final class OwnerSuspendState extends c_2 {

    public final SubmitProductViewModel owner;
    public Object result;
    public int label;
    public SubmitProductViewModel savedOwner;

    public OwnerSuspendState(
            SubmitProductViewModel owner,
            c_2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SubmitProductViewModel.submit(this.owner, this);
    }
}
