/*
 * Base for authentication schemes: the constructor rejects any scheme value that is not a token.
 */
package auth4;

import io.ktor.http.parsing.ParseException;

public abstract class AuthScheme {
    public final String authScheme;

    public AuthScheme(String str) {
        this.authScheme = str;
        if (!AuthTokens.INSTANCE.getTokenRegex().matches(str)) {
            throw new ParseException("Invalid authScheme value: it should be token, but instead it is ".concat(str), null);
        }
    }

    public abstract String getSchemeName();

    /**
     * This is final, so no subclass can change it, and it prints getSchemeName() rather than the
     * stored authScheme value.
     */
    @Override
    public final String toString() {
        return getSchemeName();
    }
}
