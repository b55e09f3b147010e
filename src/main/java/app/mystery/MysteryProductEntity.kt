package app.mystery

/** A row of the `mystery_product` table: the mystery game's current product. */
data class MysteryProductEntity(
    val mysteryProductKey: String,
    val productName: String,
    val brandName: String,
    val imageUrl: String?,
    val thumbnailUrl: String?,
)

/** The `mystery_product` row under the name the product DAO's queries read it. */
typealias MysteryProduct = MysteryProductEntity
