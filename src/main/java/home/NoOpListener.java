/*
 * A DisposableEffectResult whose dispose does nothing, so leaving the effect releases nothing.
 */
package home;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpListener implements DisposableEffectResult {
   @Override
   public final void dispose() {
   }
}
