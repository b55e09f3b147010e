package app.core.ext

/**
 * Description of a serialized value's shape, which encoders and decoders (app.codec) read: whether
 * the value may be null, and whether it is an inline value class (isPremium).
 */
interface StyleSource {
    val isNullable: Boolean

    fun isPremium(): Boolean
}
