package app.base3;

/**
 * The rate-the-app dialog's no button sends this (NavigationEventAction kind 13): the same object as
 * NotNotifyAction, which NotificationViewModel matches.
 */
public final class BaseTwo {
    public static final NotNotifyAction INSTANCE = NotNotifyAction.INSTANCE;

    private BaseTwo() {
    }
}
