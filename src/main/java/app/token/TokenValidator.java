/*
 * Checks a TokenRecord's expiry against the system clock, in seconds, with a one-hour margin.
 */
package app.token;

import android.text.TextUtils;

import app.installation.TokenRecord;
import app.sync.EncodingHelper;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    /**
     * Matches a whole string of 39 characters: an A followed by 38 letters, digits, underscores or
     * hyphens.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);

    public static TokenValidator instance;

    public final EncodingHelper helpers;

    public TokenValidator(EncodingHelper outer) {
        helpers = outer;
    }

    public final boolean isUsable(
        TokenRecord tokenHash
    ) {
        // Returns false only for a non-empty token that expires at least an hour ahead; an empty
        // token gives true. Example: issued at 1000 plus 7200 expires at 8200; at now 2000, 8200 ≥
        // 5600 gives false; at now 5000, 8200 < 8600 gives true.
        if (!TextUtils.isEmpty(tokenHash.token)) {
            long exp = tokenHash.issuedAtSeconds + tokenHash.expiresInSeconds;
            TimeUnit tc = TimeUnit.MILLISECONDS;
            helpers.getClass();
            if (exp >= tc.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS) {
                return false;
            }
        }
        return true;
    }
}
