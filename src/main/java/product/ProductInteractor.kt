package product

/** The product interactor under the name the scan screen's view model uses: the graph's ProductScanViewModel. */
typealias ProductInteractor = products.ProductInteractor
