/*
 * Contract for a product entry: availability, a request, text, an id and a group.
 */
package app.product;

public interface ProductItem {
   boolean isAvailable();

   ProductRequest request();

   String getDescription();

   int getId();

   String getTitle();

   ProductGroup group();
}
