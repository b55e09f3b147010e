/*
 * Offers four public constants, b through e, each constructed with id 25 through k_2.
 */
package app.core.ext;

public final class j_2 extends k_2 {
   public static final j_2 b = new j_2(25);
   public static final j_2 c = new j_2(25);
   public static final j_2 d = new j_2(25);
   public static final j_2 e = new j_2(25);

   public j_2(int id) {
      super(id);
   }
}
