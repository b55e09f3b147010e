package app.position

/** Where an item stands in a menu: its [index] from the top. */
class MenuPosition(@JvmField val index: Int)
