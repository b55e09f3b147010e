/*
 * Holds a scheme with a single blob that must match AuthTokens.tokenRegex, rendered as the scheme,
 * a space, then the blob.
 */
package auth4

import parsing.HeaderParseException

class Token68Auth(authScheme: String, val blob: String) : AuthScheme(authScheme) {
    init {
        if (!AuthTokens.tokenRegex.matches(input = blob)) {
            throw HeaderParseException("Invalid blob value: it should be token68")
        }
    }

    override fun getSchemeName():kotlin.String {
        return "$authScheme $blob"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Token68Auth) {
            return false
        }

        return other.authScheme.equals(this.authScheme, true)
                && other.blob.equals(this.blob, ignoreCase = true)
    }

    /**
     * Both parts are lowercased because equals compares scheme and blob ignoring case.
     */
    override fun hashCode(): Int {
        return listOf(
            authScheme.lowercase(),
            blob.lowercase()
        ).hashCode()
    }


}
