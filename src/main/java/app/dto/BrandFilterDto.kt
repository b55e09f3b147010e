package app.dto

import app.brand.BrandId
import app.brand.BrandName

/**
 * A stored filter of the brand list, as app.tasks2.SuspendMapper (kind 9) maps it to the domain's
 * app.brand.BrandFilter: by first letter, or by a brand matched in the query.
 */
sealed interface BrandFilterDto

data class LetterBrandFilterDto(val firstBrandLetter: String) : BrandFilterDto

data class BrandIdSubstringFilterDto(
    val id: BrandId,
    val name: BrandName,
    val searchSubstring: BrandSearchSubstringDto?,
) : BrandFilterDto

/** Where the query matched inside the brand's name. */
data class BrandSearchSubstringDto(val startIndex: Int, val length: Int, val query: String)
