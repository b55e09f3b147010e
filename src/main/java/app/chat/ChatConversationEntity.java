/*
 * Identifies a chat conversation by userId alone, and carries a mutable lastUpdated timestamp
 * alongside it.
 */
package app.chat;

public final class ChatConversationEntity {
    public final int userId;
    /**
     * This field is left out of equals, hashCode and toString, so two entities with the same
     * userId are equal whatever this field holds.
     */
    public long lastUpdated;

    public ChatConversationEntity(int userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatConversationEntity)) {
            return false;
        }
        if (this.userId != ((ChatConversationEntity)(Object)obj).userId) {
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        int i = this.userId;
        return "ChatConversationEntity(userId=" + i + ")";
    }
}
