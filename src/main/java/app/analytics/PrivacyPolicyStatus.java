/*
 * Origin value with a shared instance labeled "PP"; toString returns "PrivacyPolicy", and hashCode
 * is one constant.
 */
package app.analytics;

public final class PrivacyPolicyStatus extends Origin {

    public static final PrivacyPolicyStatus INSTANCE = new PrivacyPolicyStatus("PP");

    public PrivacyPolicyStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PrivacyPolicyStatus equals any other, whatever label its constructor got.
        if (!(obj instanceof PrivacyPolicyStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1838888916;
    }

    @Override
    public final String toString() {
        return "PrivacyPolicy";
    }
}
