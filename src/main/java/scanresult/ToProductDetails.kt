/*
 * Scan result action carrying a ProductId; instances with equal ids are equal.
 */
package scanresult

import product3.ProductId

public data class ToProductDetails(val productId: ProductId) : ScanResultAction
