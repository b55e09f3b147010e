package product3

/** The category id of a listed or submitted product; the class is [CategoryId]. */
typealias ProductCategoryId = CategoryId
