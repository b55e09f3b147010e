/*
 * Stateless chat action kept as one shared Instance. equals accepts any ChatHistoryAction,
 * hashCode is a constant consistent with that rule, and toString yields ChatHistory.
 */
package app.navigation2;

public final class ChatHistoryAction extends ChatAction {
    public static final ChatHistoryAction Instance = new ChatHistoryAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatHistoryAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 427715838;
    }

    @Override
    public final String toString() {
        return "ChatHistory";
    }
}
