/*
 * Resume record for ProductViewModel.fetchProduct. The owner and flag fields hold values across a
 * suspension, and resuming re-enters fetchProduct.
 */
package app.effects3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public ProductViewModel owner;
    public boolean flag;
    public Object result;
    public int label;
    public final ProductViewModel viewModel;

    public ViewModelContinuation(final ProductViewModel viewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // The boolean argument is fixed at false on re-entry; any saved flag is kept in the flag
        // field.
        return viewModel.fetchProduct(false, this);
    }
}
