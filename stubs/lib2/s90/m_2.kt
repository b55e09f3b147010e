package s90

/** Stands for kotlin.Lazy (the real interface; s90.x_2 and lazy { } values are ones). */
typealias m_2 = kotlin.Lazy<Any?>
