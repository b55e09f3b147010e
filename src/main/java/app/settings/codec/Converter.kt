package app.settings.codec

/**
 * Turns a value of type [F] into a [T] (a request body converter turns the object to send into the HTTP body).
 */
fun interface Converter<F, T> {
    fun convert(value: F): T
}
