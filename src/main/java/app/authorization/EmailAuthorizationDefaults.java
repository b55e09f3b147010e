/*
 * Holds one d_2, built once at class load around EmailAuthorizationPreview.INSTANCE.
 */
package app.authorization;

import app.render.d_2;

public abstract class EmailAuthorizationDefaults {
   public static final d_2 indication;

   static {
      indication = new d_2(EmailAuthorizationPreview.INSTANCE, false, 1317739272);
   }
}
