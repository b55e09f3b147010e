package product3

/** The brand name of a listed or submitted product; the class is [BrandName]. */
typealias ProductBrandName = BrandName
