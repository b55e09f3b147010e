/*
 * Provides nine public constants, b through j, each constructed with id 25 through f_2.
 */
package app.core.ext;

public final class e_2 extends f_2 {
   /**
    * Each constant is its own object even though all nine pass the same id 25.
    */
   public static final e_2 b = new e_2(25);
   public static final e_2 c = new e_2(25);
   public static final e_2 d = new e_2(25);
   public static final e_2 e = new e_2(25);
   public static final e_2 f = new e_2(25);
   public static final e_2 g = new e_2(25);
   public static final e_2 h = new e_2(25);
   public static final e_2 i = new e_2(25);
   public static final e_2 j = new e_2(25);

   public e_2(int id) {
      super(id);
   }
}
