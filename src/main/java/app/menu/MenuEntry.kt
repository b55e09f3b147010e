package app.menu

/** An item of a menu, listed by its [order]. */
open class MenuEntry(@JvmField val title: CharSequence, @JvmField val order: Int)
