/*
 * Holds an authorization scheme with name=value parameters, rejecting at construction any name not
 * matching AuthTokens.tokenRegex, and renders them as header text in getSchemeName. Equality
 * ignores scheme case but compares parameters exactly.
 */
package auth4

import app.ui.components3.AppComponent
import parsing.HeaderParseException

class AuthWithParams(
    authScheme: String,
    val parameters: List<AppComponent>,
    val encoding: ParamEncoding
) : AuthScheme(authScheme) {
    /**
     * Throws HeaderParseException during construction.
     */
    init {
        // parameter key should be a token
        parameters.forEach { parameter ->
            val key = parameter.name
            if (!AuthTokens.tokenRegex.matches(key)) {
                throw HeaderParseException("Parameter name should be a token")
            }
        }
    }

    override fun getSchemeName(): String {
        val encoding = this.encoding
        val list = parameters
        // An empty list gives the bare scheme; scheme Digest with realm=x and a=b gives Digest
        // realm="x", a="b".
        return if (list.isEmpty()) authScheme
        else list.joinToString(", ", "$authScheme ") { parameter ->
            val key = parameter.name
            val value = parameter.value
            when {
                // Either check percent-encodes only the value, never the key; unless the mode is
                // SpaceToPath, spaces left after encoding become %20.
                encoding.shouldEncodeKey(key) ->
                    when (encoding.percentEncode) {
                        PercentEncoding.SpaceToPath -> "$key=\"${value.percentEncode()}\""
                        else -> "$key=\"${value.percentEncode().replace(" ", "%20")}\""
                    }

                encoding.shouldEncodeValue(value) ->
                    when (encoding.percentEncode) {
                        PercentEncoding.SpaceToPath -> "$key=\"${value.percentEncode()}\""
                        else -> "$key=\"${value.percentEncode().replace(" ", "%20")}\""
                    }

                else -> "$key=\"$value\""
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AuthWithParams) {
            return false
        }

        return other.authScheme.equals(this.authScheme, true)
                && other.parameters == this.parameters
    }

    /**
     * The scheme is lowercased to match the case-insensitive equals.
     */
    override fun hashCode(): Int {
        return listOf(
            authScheme.lowercase(),
            parameters
        ).hashCode()
    }
}
