/*
 * Final g1_2 subclass with two public constants, b and c, both id 25.
 */
package app.core.ext;

import app.dispatch4.g1_2;

public final class i extends g1_2 {
   public static final i b = new i(25);
   public static final i c = new i(25);

   public i(int id) {
      super(id);
   }
}
