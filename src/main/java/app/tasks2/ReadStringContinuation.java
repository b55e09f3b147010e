/*
 * Resumes NotificationRepository.fetchNotificationFromServer with this object after saving the
 * resumed value and setting label's sign bit. Any completed value is cast to String and wrapped in
 * a new NotificationToken, while COROUTINE_SUSPENDED is returned as is.
 */
package app.tasks2;

import app.notification2.NotificationToken;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of {@code NotificationRepository.fetchNotificationFromServer}; wraps the id in a token. */
public final class ReadStringContinuation extends c_2 {
    public Object result;
    public int label;
    public final NotificationRepository owner;

    public ReadStringContinuation(NotificationRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchNotificationFromServer(this);
        return value == a_2.COROUTINE_SUSPENDED ? value : new NotificationToken((String) value);
    }
}
