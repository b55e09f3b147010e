package app.brand

/**
 * A filter of the brand list: by first letter ([LetterBrandFilter]) or by a brand matched in the query
 * ([BrandIdSubstringFilter]).
 */
sealed interface BrandFilter
