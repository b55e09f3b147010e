/*
 * Defines a LabeledValue shared as INSTANCE that carries one fixed profile address for a social
 * account and prints as the service's name.
 */
package app.social.links;

import app.analytics.LabeledValue;

public final class TikTokLink extends LabeledValue {
    public static final TikTokLink INSTANCE = new TikTokLink("https://www.tiktok.com/@example_account");

    public TikTokLink(String url) {
        super(url);
    }

    /**
     * Equality ignores the stored address: any TikTokLink equals any other, and hashCode returns
     * one constant for all of them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TikTokLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -504690697;
    }

    @Override
    public final String toString() {
        return "TikTok";
    }
}
