/*
 * An effect callback whose a() reads the stored kind and does nothing with it, whatever that value
 * is.
 */
package app.effect;

import x1.e0_2;

public final class NoOpEffect implements e0_2 {
    public final int kind;

    public NoOpEffect(int i) {
        this.kind = i;
    }

    private final void onClear() {
    }

    private final void onRelease() {
    }

    private final void onReset() {
    }

    public final void a() {
        // No kind has any work to do
        int kind = this.kind;
    }
}
