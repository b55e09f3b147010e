/*
 * Abstract base whose constructor only passes its int id up to g1_2.
 */
package app.core.ext;

import app.dispatch4.g1_2;

public abstract class f_2 extends g1_2 {
   public f_2(int id) {
      super(id);
   }
}
