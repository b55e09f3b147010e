/*
 * Holds two public constant instances, b and c, each built with id 25.
 */
package app.core.ext;

public final class c_2 extends d_2 {
   public static final c_2 b = new c_2(25);
   public static final c_2 c = new c_2(25);

   public c_2(int id) {
      super(id);
   }
}
