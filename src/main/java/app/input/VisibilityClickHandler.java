/*
 * Pointer handler that calls onClick only while the visible state reads true. source and offset
 * play no part, and the result is always 0L.
 */
package app.input;

import app.ui.compose.BooleanState;

import kotlin.jvm.functions.Function0;

public final class VisibilityClickHandler implements PointerEventHandler {
   public final Function0 onClick;
   public final BooleanState visible;

   public VisibilityClickHandler(Function0 onClick, BooleanState visible) {
      this.onClick = onClick;
      this.visible = visible;
   }

   public final long handle(int source, long offset) {
      if(((Boolean)this.visible.getValue()).booleanValue()) {
         this.onClick.invoke();
      }

      return 0L;
   }
}
