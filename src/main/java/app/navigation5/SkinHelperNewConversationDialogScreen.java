/*
 * Singleton navigation dialog key without fields; every SkinHelperNewConversationDialogScreen
 * compares equal, hashes to one constant and prints as the class name.
 */
package app.navigation5;

public final class SkinHelperNewConversationDialogScreen extends NavigationScreen {
    public static final SkinHelperNewConversationDialogScreen INSTANCE =
            new SkinHelperNewConversationDialogScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkinHelperNewConversationDialogScreen)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash stays consistent with equals, which checks only the type.
        return -1329169057;
    }

    @Override
    public final String toString() {
        return "SkinHelperNewConversationDialogScreen";
    }
}
