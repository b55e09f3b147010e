package app.product;

/**
 * Implementations must supply all six members; ProductEntry adds none.
 */
public interface ProductItem {
   boolean isEnabled();

   ProductRequest getRequest();

   String getDescription();

   int getId();

   String getTitle();

   ProductGroup group();
}
