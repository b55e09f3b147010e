package mapping

import mapper.firstOrEmpty
import mapper.resolveSkinType
import productentity.MatchType

/** A stored product's category name from the backend's full category path: its first name, or an empty one. */
fun toCategoryName(categoryFullName: List<String>?): String = categoryFullName.orEmpty().firstOrEmpty()

/** The profile a product is matched against from (skin match available, hair lab available): mapper.resolveSkinType. */
fun toMatchType(availability: Pair<Boolean, Boolean>): MatchType = resolveSkinType(availability)
