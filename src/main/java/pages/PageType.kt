package pages

/** The pages the tab host opens by kind: the product scanner (the camera that finds a product). */
enum class PageType { PRODUCT }
