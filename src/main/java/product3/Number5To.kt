package product3

/**
 * A listed product's rating (ProductItem.productRating): its safety score status, the one [ItemStatus] the
 * product page tests it against (SafetyScore: the score category with its value and whether it is intermittent).
 */
typealias Number5To = ItemStatus
