package product3

/** A skin-match tag's name; the class is ProductSkinMatchTypeTagName. */
typealias TagName = ProductSkinMatchTypeTagName
