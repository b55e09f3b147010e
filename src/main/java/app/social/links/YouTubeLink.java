/*
 * Defines a LabeledValue shared as INSTANCE that carries one fixed channel address for a social
 * account and prints as the service's name.
 */
package app.social.links;

import app.analytics.LabeledValue;

public final class YouTubeLink extends LabeledValue {
    public static final YouTubeLink INSTANCE = new YouTubeLink("https://www.youtube.com/@example_account/featured");

    public YouTubeLink(String url) {
        super(url);
    }

    /**
     * Equality ignores the stored address: any YouTubeLink equals any other, and hashCode returns
     * one constant for all of them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YouTubeLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1858024390;
    }

    @Override
    public final String toString() {
        return "YouTube";
    }
}
