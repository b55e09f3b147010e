package app.productdetails

/** The transition to a scanned product's details under the name the scan view models use. */
typealias ToProductDetails = scanresult.ToProductDetails
