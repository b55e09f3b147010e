/*
 * An immutable event carrying the id of a message whose send should be retried. Two events are
 * equal exactly when their ids match, and hashCode follows the same field.
 */
package app.actions5;

import app.content2.LongResult;

public final class OnRetrySendMessageClick implements ChatEvent {
    public final long messageId;

    public OnRetrySendMessageClick(final long messageId) {
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (!(that instanceof OnRetrySendMessageClick)) return false;
        return this.messageId == ((OnRetrySendMessageClick) that).messageId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(messageId);
    }

    @Override
    public final String toString() {
        // The id goes through LongResult.format rather than plain string concatenation.
        return "OnRetrySendMessageClick(messageId=" + LongResult.format(messageId) + ")";
    }
}
