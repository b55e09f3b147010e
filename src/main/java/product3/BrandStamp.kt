package product3

/** A certification shown on a product, marked when its brand holds it (FullProduct.brandCertifications). */
typealias BrandStamp = app.certification.BraraNex
