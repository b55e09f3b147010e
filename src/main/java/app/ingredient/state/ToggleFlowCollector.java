/*
 * Three-argument suspending step that combines a HistoryItemType and a boolean into a HitTestNode
 * and passes it to ProductViewModel.updateState. f builds a fresh instance on every call, stores
 * both inputs in it, and runs invokeSuspend at once. The ProductViewModel is the only object
 * shared between calls.
 */
package app.ingredient.state;

import history.HistoryItemType;

import kotlin.Unit;

public final class ToggleFlowCollector extends x90.i implements fa0.l_2 {
    public HistoryItemType state;
    public boolean enabled;
    public final ProductViewModel owner;

    public ToggleFlowCollector(ProductViewModel productViewModel, kotlin.coroutines.Continuation completion) {
        super(3, completion);
        this.owner = productViewModel;
    }

    @Override
    public final Object f(Object itemType, Object enabled, Object completion) {
        HistoryItemType state = (HistoryItemType) itemType;
        // Unboxes the flag directly, so a null second argument throws NullPointerException.
        boolean enabledFlag = (Boolean) enabled;
        ToggleFlowCollector owner = new ToggleFlowCollector(this.owner, (kotlin.coroutines.Continuation) completion);
        owner.state = state;
        owner.enabled = enabledFlag;
        return owner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = w90.a_2.COROUTINE_SUSPENDED;
        s1.m2_2.S(result);
        // The node receives the flag first, then the item type, then a fixed 0.
        HitTestNode node = new HitTestNode(this.enabled, this.state, 0);
        this.owner.updateState(node);
        return Unit.INSTANCE;
    }
}
