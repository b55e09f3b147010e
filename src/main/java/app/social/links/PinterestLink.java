/*
 * Defines a LabeledValue shared as INSTANCE that carries one fixed profile address for a social
 * account and prints as the service's name.
 */
package app.social.links;

import app.analytics.LabeledValue;

public final class PinterestLink extends LabeledValue {
    public static final PinterestLink INSTANCE = new PinterestLink("https://www.pinterest.com/example_account/");

    public PinterestLink(String url) {
        super(url);
    }

    /**
     * Equality ignores the stored address: any PinterestLink equals any other, and hashCode
     * returns one constant for all of them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinterestLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -645417123;
    }

    @Override
    public final String toString() {
        return "Pinterest";
    }
}
