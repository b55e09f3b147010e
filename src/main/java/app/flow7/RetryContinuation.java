/*
 * Continuation frame for ProfileViewModel.loadUser. When resumed, it records the result and calls
 * loadUser again with itself, so the method can continue from the state saved in this frame.
 */
package app.flow7;

public final class RetryContinuation extends x90.c_2 {

    public final ProfileViewModel owner;
    public Object result;
    public int resultState;
    public ProfileViewModel flow;

    public RetryContinuation(ProfileViewModel owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        resultState |= Integer.MIN_VALUE;
        ProfileViewModel viewModel = owner;
        // Whatever loadUser returns is passed back unchanged, including a further suspension
        // marker.
        return viewModel.loadUser(this);
    }
}
