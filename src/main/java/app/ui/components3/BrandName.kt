package app.ui.components3

/** The brand name of a reviewed product: the catalog's [product3.BrandName]. */
typealias BrandName = product3.BrandName
