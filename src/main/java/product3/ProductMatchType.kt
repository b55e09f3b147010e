package product3

/**
 * How a product matches the user's profile: [Skin2] or [Hair2] (each possibly still in the lab), or
 * [NoMatchType] when there is nothing to match.
 */
interface ProductMatchType

data object NoMatchType : ProductMatchType

/** The no-match value under the name the data mapper uses. */
typealias NoMatch = NoMatchType
