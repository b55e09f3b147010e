package app.keyed

/** Something that carries a String key (app.item.KeyedItem adds its ItemType). */
interface Keyed {
    val key: String
}
