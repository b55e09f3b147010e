package s90

/** Stands for kotlin.Lazy (the real interface; s90.x_2 and lazy { } values are ones). */
typealias m_2 = kotlin.Lazy<Any?>

/** Lazy.value under the getter name the callers use (import s90.getValue). */
fun <T> Lazy<T>.getValue(): T = value
