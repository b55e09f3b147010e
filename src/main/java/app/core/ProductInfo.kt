package app.core

/**
 * What the scan dialog hands back to its host (DialogHost.sendResult): a recognised barcode (Recognition),
 * a product to open (ProductDetails) or one to submit (SubmitProduct).
 */
abstract class ProductInfo
