package app.base3;

/**
 * The rate-the-app dialog's yes button sends this (NavigationEventAction kind 12): the same object as
 * NotifyAction, which NotificationViewModel matches.
 */
public final class BaseOne {
    public static final NotifyAction INSTANCE = NotifyAction.INSTANCE;

    private BaseOne() {
    }
}
