/*
 * Zero-argument supplier for MainActivity's view model plumbing. Kind 0 yields the default
 * provider factory, kind 1 the ViewModelStore, and any other kind the default creation extras.
 * Each call reads the activity again instead of caching the result.
 */
package app.notification3;

import com.cyridex.cosmetics.presentation.MainActivity;

import app.util4.ArityFunction;

import kotlin.jvm.functions.Function0;

public final class MainActivityProvider extends ArityFunction implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public MainActivityProvider(MainActivity activity, int kind) {
        // Passes an arity of 0 to ArityFunction, which matches the invoke below that takes no
        // arguments.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
