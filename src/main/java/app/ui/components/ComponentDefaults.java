/*
 * Holds one d_2, made once at class load around CloseIconPreview.INSTANCE.
 */
package app.ui.components;

import app.render.d_2;

public abstract class ComponentDefaults {
   public static final d_2 indication;

   static {
      indication = new d_2(CloseIconPreview.INSTANCE, false, -1377420543);
   }
}
