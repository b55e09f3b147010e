package product3

internal data class MysteryProduct(
    val key: Key,
    val name: ProductName,
    val brandName: BrandName,
    val image: ProductImage,
)
