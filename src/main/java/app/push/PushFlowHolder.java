/*
 * Holds a v1_2 made by w1_2.a(null) and an f1_2 built over it.
 */
package app.push;

import app.coroutines.f1_2;
import app.coroutines.v1_2;
import app.coroutines.w1_2;

public final class PushFlowHolder {
   public final f1_2 flow;
   public final v1_2 stateFlow = w1_2.a(null);

   public PushFlowHolder() {
      // Field initializers run before this body, so stateFlow is already set here.
      this.flow = new f1_2(this.stateFlow);
   }
}
