/*
 * Associates a product brand id with the list of its certification ids.
 */
package app.brand

import product3.ProductBrandId

data class BrandWithCertifications(val brandId: ProductBrandId, val certifications: List<CertificationId>)
