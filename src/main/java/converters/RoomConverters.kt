package converters

import app.hair.match.ProductRenraTorRecommendationEntity
import app.ingredients.model.ScientificSourcesEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.match.MatchRateType
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import productentity.MatchType
import productentity.ProductStatus

/*
 * The Room type converters the DAO cursor mappers read stored columns back with. Each reads what the
 * insert and update adapters write: enums by constant name, lists joined with ";" (an empty list is
 * stored as NULL), timestamps as "yyyy-MM-dd'T'HH:mm:ssZ" text, instants as epoch milliseconds.
 */

/** Product columns: `scientific_sources` and `match_type`. */
object ProductConverters {
    @JvmStatic
    fun toSources(value: String?): List<ScientificSourcesEntity>? =
        if (value.isNullOrEmpty()) null else value.split(";").map { ScientificSourcesEntity(it) }

    /** What the insert and update adapters write: the values joined with ";", an empty list as NULL. */
    @JvmStatic
    fun fromSources(sources: List<ScientificSourcesEntity>): String? =
        if (sources.isEmpty()) null else sources.joinToString(";") { it.value }

    @JvmStatic
    fun toMatchType(value: String): MatchType = MatchType.valueOf(value)

    /** The `product_hair_match.recommendation` column: the JSON list its insert adapter writes. */
    @JvmStatic
    fun toStringList(value: String): List<ProductRenraTorRecommendationEntity> =
        Json.decodeFromString(ListSerializer(ProductRenraTorRecommendationEntity.serializer()), value)
}

/** The ingredient `tags` column. */
object TagConverters {
    @JvmStatic
    fun toTags(value: String?): List<String>? = if (value.isNullOrEmpty()) null else value.split(";")

    /** What the adapters write: the tags joined with ";"; a null or empty list as NULL. */
    @JvmStatic
    fun fromTags(tags: List<String>?): String? = tags?.takeIf { it.isNotEmpty() }?.joinToString(";")
}

/** The product `status` column. */
object StatusConverters {
    @JvmStatic
    fun toProductStatus(value: String): ProductStatus = ProductStatus.valueOf(value)
}

/** The skin and hair match `match_rate_type` columns. */
object MatchRateConverters {
    @JvmStatic
    fun toMatchRateType(value: String): MatchRateType = MatchRateType.valueOf(value)
}

/** Review `created_at` / `updated_at` text columns. */
object DateTimeConverter {
    private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    @JvmStatic
    fun parseTimestamp(value: String): OffsetDateTime = OffsetDateTime.parse(value, FORMAT)

    @JvmStatic
    fun stringToOffsetDateTime(value: String): OffsetDateTime = parseTimestamp(value)

    /** What the adapters write: the same pattern, the offset as +0200, no fractional seconds. */
    @JvmStatic
    fun formatTimestamp(value: OffsetDateTime): String = FORMAT.format(value)
}

/** Chat `created_at` columns (epoch milliseconds). */
object InstantConverter {
    @JvmStatic
    fun toInstant(value: Long): Instant = Instant.ofEpochMilli(value)
}

/** ProductConverters under the name DataHolder reads `match_type` with. */
typealias MatchTypeCodec = ProductConverters
