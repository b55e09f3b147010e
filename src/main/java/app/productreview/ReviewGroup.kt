package app.productreview

/** A star group of a product's review metrics under the name the review list uses; the same class as [Group]. */
typealias ReviewGroup = Group
