package product3

/** Key of the current mystery product. */
@JvmInline
value class Key(val value: String)
