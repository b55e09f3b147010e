package auth4;

import parsing.InvalidValueException;

public abstract class AuthScheme {
    public final String authScheme;

    /**
     * Every instance holds a token-shaped scheme or is never constructed.
     */
    public AuthScheme(String str) {
        this.authScheme = str;
        // The check runs after the assignment, but a failure throws, so no object escapes.
        if (!AuthTokens.TOKEN_REGEX.matches(str)) {
            throw new InvalidValueException("Invalid authScheme value: it should be token, but instead it is ".concat(str));
        }
    }

    public abstract String getSchemeName();

    /**
     * Returns getSchemeName(), not the authScheme field.
     */
    @Override
    public final String toString() {
        return getSchemeName();
    }
}
