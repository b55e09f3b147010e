package product3

data class MysteryProduct(
    val key: Key,
    val name: ProductName,
    val brandName: BrandName,
    val image: ProductImage,
)
