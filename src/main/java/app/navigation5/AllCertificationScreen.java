/*
 * Singleton screen key with no data; any two AllCertificationScreen objects compare equal, hash
 * alike and print as the class name.
 */
package app.navigation5;

public final class AllCertificationScreen extends SimpleScreen {

    public static final AllCertificationScreen INSTANCE = new AllCertificationScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AllCertificationScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is enough because equals looks only at the type.
        return 265213503;
    }

    @Override
    public final String toString() {
        return "AllCertificationScreen";
    }
}
