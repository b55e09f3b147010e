/*
 * Pairs a barcode search entity with an untyped list of products.
 */
package barcode

data class BarcodeSearchWithProducts(
    val imageSearch: BarcodeSearchEntity,
    val products: ArrayList<*>
)
