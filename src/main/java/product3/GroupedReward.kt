package product3

/** A product recommended in place of a fetched one (FullProduct.recommendations). */
typealias GroupedReward = recommendation.Recommendation
