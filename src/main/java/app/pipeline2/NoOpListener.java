/*
 * Implements e0_2 with an empty a(), so calls to it have no effect.
 */
package app.pipeline2;

import x1.e0_2;

public final class NoOpListener implements e0_2 {
    @Override
    public final void a() {
    }
}
