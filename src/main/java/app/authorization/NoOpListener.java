/*
 * Disposable whose dispose does nothing, so any number of calls has no effect.
 */
package app.authorization;

import app.ui.compose.Disposable;

public final class NoOpListener implements Disposable {
   public void dispose() {
   }
}
