package products

/** The product/mystery interactor under the name the premium view model uses. */
typealias ProductInteractor = app.product.scan.ProductScanViewModel
