package product2

/** Which match a product's explanation dialog explains (skin or hair). */
typealias MatchType = productentity.MatchType

/** The same match kind, as the explanation dialog screen takes it. */
typealias ProductMatchType = productentity.MatchType

/** The same match kind, as the product view model names it. */
typealias ProductType = productentity.MatchType
