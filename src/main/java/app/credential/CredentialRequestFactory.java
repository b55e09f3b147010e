/*
 * Static wrappers around Android credential-request builders and a grapheme segment finder, each
 * forwarding its arguments straight to one platform constructor or setter.
 */
package app.credential;

import android.adservices.measurement.DeletionRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public abstract class CredentialRequestFactory {

    public static CredentialOption.Builder requireSystemProvider(
        CredentialOption.Builder b
    ) {
        // Returns the builder that the setter returns, so calls can be chained.
        return b.setIsSystemProviderRequired(true);
    }

    public static GetCredentialRequest.Builder newRequestBuilder(
        Bundle extras
    ) {
        return new GetCredentialRequest.Builder(extras);
    }

    public static GraphemeClusterSegmentFinder newGraphemeFinder(
        CharSequence s, TextPaint tp
    ) {
        return new GraphemeClusterSegmentFinder(s, tp);
    }

    public static void createDeletionRequest() {
        new DeletionRequest.Builder();
    }

    public static void addOption(
        GetCredentialRequest.Builder b, CredentialOption o
    ) {
        // Mutates b in place and returns nothing, so callers keep using their own builder
        // reference.
        b.addCredentialOption(o);
    }

    // Intentionally empty.
    public static void noOp() {}
}
