/*
 * Singleton navigation dialog key without fields; every PeltaViaNotFilledQuestionnaireDialogScreen
 * compares equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class PeltaViaNotFilledQuestionnaireDialogScreen extends NavigationScreen {
    public static final PeltaViaNotFilledQuestionnaireDialogScreen INSTANCE =
            new PeltaViaNotFilledQuestionnaireDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PeltaViaNotFilledQuestionnaireDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with equals, which checks only the type.
        return 1419732721;
    }

    @Override
    public final String toString() {
        return "PeltaViaNotFilledQuestionnaireDialogScreen";
    }
}
