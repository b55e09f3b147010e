/*
 * Resume record for ProductViewModel.loadProductTab. The owner and source fields hold values
 * across a suspension; this class only writes result and label.
 */
package app.effects3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import product3.FullProduct;

public final class LoadContinuation extends ContinuationImpl {
    public ProductViewModel owner;
    public FullProduct source;
    public Object result;
    public int label;
    public final ProductViewModel viewModel;

    public LoadContinuation(final ProductViewModel viewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // Resuming re-runs loadProductTab with this record, so the method continues from the
        // stored label.
        return viewModel.loadProductTab(this);
    }
}
