package app.product;

/**
 * A subtype of ProductItem that declares no members of its own.
 */
public interface ProductEntry extends ProductItem {
   /**
    * ProductItem's click action (its request()) as a Java default: the Kotlin payloads implementing this Java
    * interface would otherwise call a ProductEntry$DefaultImpls that no compiler makes.
    */
   @Override
   default ProductRequest getClickAction() {
      return request();
   }
}
