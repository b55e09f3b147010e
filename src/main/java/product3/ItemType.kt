package product3

/** What a Labeled history entry is: a product or a submitted product request. */
enum class ItemType { PRODUCT, REQUEST }
