// R8's merged LifecycleEventObserver lambdas (short name l_2); kind selects the lambda. Kind 0 is the
// library's Lifecycle.currentStateFlow observer: each event sets the flow to the event's target state.
package androidx.lifecycle;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class l_2 implements LifecycleEventObserver {
    public final Object a;
    public final int b;

    public l_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (b == 0) {
            ((MutableStateFlow) a).setValue(event.getTargetState());
        }
    }
}
