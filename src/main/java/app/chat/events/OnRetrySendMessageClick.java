/*
 * Chat event carrying the id of a message whose send should be retried; equality and hash depend
 * only on messageId, so two events for the same id compare equal.
 */
package app.chat.events;

import app.content2.LongResult;


public final class OnRetrySendMessageClick implements ChatEvent {
    public final long messageId;

    public OnRetrySendMessageClick(long l) {
        this.messageId = l;
    }

    public boolean equals(Object y) {
        if (this == y) {
            return true;
        }
        if (!(y instanceof OnRetrySendMessageClick)) {
            return false;
        }
        if (this.messageId != ((OnRetrySendMessageClick) y).messageId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.messageId);
    }

    public String toString() {
        // The id is formatted through LongResult.asString.
        return "OnRetrySendMessageClick(messageId=" + LongResult.asString(this.messageId) + ")";
    }
}
