/*
 * Abstract base whose constructor only forwards its int id to g1_2.
 */
package app.core.ext;

import app.dispatch4.g1_2;

public abstract class k_2 extends g1_2 {
   public k_2(int id) {
      super(id);
   }
}
