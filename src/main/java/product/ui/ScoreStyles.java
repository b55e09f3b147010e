/*
 * Builds shared f2.d_2 objects at class load, each from a PlaceholderContent or
 * ProductImageContent value with false and a fixed int.
 */
package product.ui;

public abstract class ScoreStyles {
   /**
    * Each field is set once in the static block and then shared by every user of the class.
    */
   public static final f2.d_2 errorPlaceholder;
   public static final f2.d_2 imageContent;
   public static final f2.d_2 imageErrorContent;
   public static final f2.d_2 loadingPlaceholder;

   static {
      PlaceholderContent loading = PlaceholderContent.LOADING;
      loadingPlaceholder = new f2.d_2(loading, false, 589314842);
      ProductImageContent image = ProductImageContent.IMAGE;
      imageContent = new f2.d_2(image, false, 434454539);
      PlaceholderContent error = PlaceholderContent.ERROR;
      errorPlaceholder = new f2.d_2(error, false, -331843440);
      ProductImageContent imageError = ProductImageContent.IMAGE_ERROR;
      imageErrorContent = new f2.d_2(imageError, false, 1907099073);
      PlaceholderContent spare = PlaceholderContent.SPARE;
      new f2.d_2(spare, false, -842016110);
   }
}
