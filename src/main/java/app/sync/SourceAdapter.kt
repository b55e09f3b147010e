package app.sync

import app.ingredients.model.ScientificSource
import productentity.MatchType

/**
 * The Room cluster's role of this R8-merged class: the product converters (match type, scientific sources) and
 * the converter instance a DAO holds (CommunityDao builds it with kind 8). Its other roles (camera capture
 * metadata, logging, memory cache, ML Kit component factory, file paths) stand verbatim in SourceAdapterRest.kt,
 * which stays out of the build.
 */
class SourceAdapter(val kind: Int) {

    companion object {
        @JvmStatic
        fun fromSources(sources: List<ScientificSource>): String? {
            // An empty list is stored as null; toSources turns both null and "" back into an empty
            // list.
            if (sources.isEmpty()) {
                return null
            }
            // Values must not contain ";", or they come back as several sources on read.
            return sources.map { it.value }.joinToString(";")
        }

        @JvmStatic
        fun toMatchType(type: String): MatchType {
            // Throws IllegalArgumentException unless the name exactly matches a constant, case
            // included.
            return MatchType.valueOf(type)
        }

        @JvmStatic
        fun toSources(value: String?): List<ScientificSource> {
            if (value != null && value.length != 0) {
                // Empty segments survive the split: "a;;b" gives three sources, the middle one
                // empty.
                return value.split(";").map { ScientificSource(it) }
            }
            return emptyList()
        }

        // The names the Room cluster's statements and cursors and the image loader call these by.
        @JvmStatic
        fun joinSources(sources: List<ScientificSource>): String? = fromSources(sources)

        @JvmStatic
        fun parseMatchType(type: String): MatchType = toMatchType(type)
    }
}
