/*
 * ScreenModelProvider subclass whose constructor only passes its single argument on to the
 * superclass.
 */
package app.screen3;

import app.viewmodel.ScreenModelProvider;

public final class PreviewHolder extends ScreenModelProvider {

   public PreviewHolder(Object param1) {
      super(param1);
   }
}
