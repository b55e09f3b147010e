/*
 * Holds one static f2.d_2 built at class load from ProductImageContent.TEXT.
 */
package product.ui;

public abstract class ScoreStyleDefaults {
   public static final f2.d_2 textStyle;

   static {
      ProductImageContent text = ProductImageContent.TEXT;
      textStyle = new f2.d_2(text, false, -358103006);
   }
}
