/*
 * Static one-line helpers that forward to Android credential and cursor-anchor builders without
 * adding logic.
 */
package app.credential;

import android.credentials.CredentialOption;
import android.os.Bundle;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class CredentialOptionFactory {

    public static CredentialOption.Builder newGoogleIdOption(
        Bundle params,
        Bundle additionalParams
    ) {
        // Uses a fixed credential type string; params and additionalParams are handed to the
        // builder as given.
        return new CredentialOption.Builder(
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
            params,
            additionalParams
        );
    }

    // Intentionally empty.
    public static void noOp() {}

    public static void addLineBounds(
        CursorAnchorInfo.Builder b, float l, float t, float r, float b2
    ) {
        // Arguments map in order to left, top, right and bottom, so b2 is the bottom edge.
        b.addVisibleLineBounds(l, t, r, b2);
    }

    // Intentionally empty.
    public static void noOpTrailing() {}
}
