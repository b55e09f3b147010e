package app.product.result

/** The result click that opens a product's page, under the name the image result view model uses: scanresult.ToProductDetails. */
typealias ToProductDetails = scanresult.ToProductDetails
