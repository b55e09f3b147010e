// Stands for androidx.lifecycle.ServiceLifecycleDispatcher's DispatchRunnable (R8 short name y0_2; private in
// the library): hands its event to the registry once, however often it runs.
package androidx.lifecycle;

public final class y0_2 implements Runnable {
    private final LifecycleRegistry registry;
    private final Lifecycle.Event event;
    private boolean wasExecuted;

    public y0_2(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            wasExecuted = true;
        }
    }
}
