/*
 * Defines a LabeledValue shared as INSTANCE that carries one fixed profile address for a social
 * account and prints as the service's name.
 */
package app.social.links;

import app.analytics.LabeledValue;

public final class InstagramLink extends LabeledValue {
    public static final InstagramLink INSTANCE = new InstagramLink("https://www.instagram.com/example_account/");

    public InstagramLink(String url) {
        super(url);
    }

    /**
     * Equality ignores the stored address: any InstagramLink equals any other, and hashCode
     * returns one constant for all of them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstagramLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -615479435;
    }

    @Override
    public final String toString() {
        return "Instagram";
    }
}
