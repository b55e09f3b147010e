/*
 * Stateless chat action shared as Instance. equals checks only the class, so any AddChatAction
 * equals Instance, hashCode is constant to match, and it prints as AddChat.
 */
package app.navigation2;

public final class AddChatAction extends ChatAction {
    public static final AddChatAction Instance = new AddChatAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddChatAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1917681531;
    }

    @Override
    public final String toString() {
        return "AddChat";
    }
}
