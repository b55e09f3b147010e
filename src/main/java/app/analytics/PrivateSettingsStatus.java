/*
 * Origin value whose shared instance is built with "priv_settings"; toString gives
 * "PrivateSettings", and every instance returns the same hash.
 */
package app.analytics;

public final class PrivateSettingsStatus extends Origin {

    public static final PrivateSettingsStatus INSTANCE = new PrivateSettingsStatus("priv_settings");

    public PrivateSettingsStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label takes no part, so new PrivateSettingsStatus("x") equals INSTANCE.
        if (!(obj instanceof PrivateSettingsStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1277035840;
    }

    @Override
    public final String toString() {
        return "PrivateSettings";
    }
}
