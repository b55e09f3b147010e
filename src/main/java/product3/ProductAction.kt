package product3

/**
 * Where the user acted on a product, as the product-action analytics event reports it (the sunscreen picks'
 * details button, the ingredients notification, ...); app.product.scan.ProductScanViewModel.logProductAction
 * takes it.
 */
interface ProductAction
