package auth4

import java.util.ArrayList

/**
 * This object provides utility constants and functions to check and process
 * the parts of an authentication header
 */
object AuthTokens {

    /** Extra chars allowed in a token, used by [isTokenChar] */
    val tokenChars = setOf('!', '#', '$', '%', '&', '\'', '*', '+', '-', '.', '^', '_', '`', '|', '~')

    /** Extra chars allowed in a token68 value */
    val token68Extras = setOf('-', '.', '_', '~', '+', '/')

    /** Checks if a char is a tchar for a token */
    internal fun isTokenChar(char: Char) = char in 'a'..'z' || char in 'A'..'Z' || char in '0'..'9'
            || char in tokenChars

    /** Matches a token68 value */
    val tokenRegex = "[a-zA-Z0-9\\-._~+/]+=*".toRegex()

    /** regex matching a backslash-escaped char */
    internal val backslashRegex = "\\\\.".toRegex()

    /**
     * If the index is at the end of the string or at a comma, adds the scheme to the list and returns
     * the index after the comma, or -1 at the end; otherwise returns null
     */
    internal fun ArrayList<AuthScheme>.parseListItem(scheme: AuthScheme, index: Int, headerValue: String): Int? =
        when {
            // The end-of-string test comes first, so headerValue[index] is never read out of
            // range.
            index == headerValue.length || headerValue[index] == ',' -> {
                add(scheme)
                // Returns -1 at the end of the header, otherwise the index just past the comma: in
                // "a, b", index 1 returns 2. The throw branch is unreachable because the outer
                // condition guarantees one of these two cases.
                if (index == headerValue.length) -1
                else if (headerValue[index] == ',') index + 1
                else throw IllegalStateException("")
            }

            else -> null
        }

    /** skips continuous spaces in the string return the index of the next non-space char */
    internal fun skipSpaces(index: Int, headerValue: String): Int {
        var i = index
        // Only ' ' is skipped, not tabs. The result is headerValue.length when spaces run to the
        // end, or index unchanged if it is already on a non-space.
        while (i < headerValue.length && headerValue[i] == ' ') {
            i++
        }
        return i
    }
}
