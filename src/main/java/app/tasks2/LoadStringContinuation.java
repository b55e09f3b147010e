/*
 * Resumes NotificationRepository.fetchNotification with this object after saving the resumed value
 * and setting label's sign bit. A completed String is then turned into a NotificationToken.
 */
package app.tasks2;

import app.notification2.NotificationToken;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of {@code NotificationRepository.fetchNotification}; wraps a non-null id in a token. */
public final class LoadStringContinuation extends c_2 {
    public Object result;
    public int label;
    public final NotificationRepository owner;

    public LoadStringContinuation(NotificationRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchNotification(this);
        if (value == a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        String notificationId = (String) value;
        // A null id yields null instead of a token. A result that is not a String fails the cast
        // above with ClassCastException.
        if (notificationId != null) {
            return new NotificationToken(notificationId);
        }
        return null;
    }
}
