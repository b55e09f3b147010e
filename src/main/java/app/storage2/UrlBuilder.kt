package app.storage2

/**
 * The JSON string quoting of kotlinx.serialization.json (its internal printQuoted) under the name this
 * app's element tree calls: JsonLiteral.toString() prints a string literal through [appendQuoted].
 */
object UrlBuilder {
    /** Appends [value] to [sb] in double quotes, escaping quotes, backslashes and control characters. */
    @JvmStatic
    fun appendQuoted(value: String, sb: StringBuilder) {
        sb.append('"')
        for (ch in value) {
            when (ch) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                '\b' -> sb.append("\\b")
                '\u000C' -> sb.append("\\f")
                else -> if (ch < ' ') sb.append("\\u").append(ch.code.toString(16).padStart(4, '0')) else sb.append(ch)
            }
        }
        sb.append('"')
    }
}
