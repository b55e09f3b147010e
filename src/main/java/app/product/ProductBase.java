/*
 * Fixes kind() to return null for every request that subclasses this class.
 */
package app.product;

public abstract class ProductBase extends ProductRequest {
   @Override
   public final GroupId kind() {
      return null;
   }
}
