package product3

data class MysteryProduct(
    val key: Key,
    val name: ProductName,
    val brandName: BrandName,
    val image: ProductImage,
) {
    /** What a list row of the mystery product shows it by: its key (MysteryProductItemUi.mysteryProductKey). */
    val productItem: String
        get() = key.value
}
