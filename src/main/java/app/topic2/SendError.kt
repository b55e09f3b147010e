/*
 * Topic event wrapping a Throwable; equals and hashCode delegate to the throwable, so two events
 * match only when their throwables compare equal.
 */
package app.topic2

class SendError(val throwable: Throwable) : TopicEvent {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendError) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "OnSendError(" +
                "throwable=$throwable" +
                ")"
    }
}
