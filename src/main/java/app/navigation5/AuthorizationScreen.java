/*
 * Screen key with no fields, whose identity comes only from its type: all instances compare equal.
 * Both hash and text come from WhereAuthorizationToScreen.PROFILE.
 */
package app.navigation5;

import auth.WhereAuthorizationToScreen;

public final class AuthorizationScreen extends NavigationScreen {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthorizationScreen)) return false;

        WhereAuthorizationToScreen whereAuthorizationToScreen = WhereAuthorizationToScreen.PROFILE;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance shares this hash, which equals requires because all instances compare
        // equal.
        return WhereAuthorizationToScreen.PROFILE.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthorizationScreen(whereAuthorizationToScreen=" + WhereAuthorizationToScreen.PROFILE + ")";
    }
}
