/*
 * Holds a lookup table sized to the NotifyState constants, with index 0 set to 1 and every other
 * entry left at 0.
 */
package app.actions4;

import app.core.NotifyState;

public abstract class NotifyStateSwitchMap {
    public static final int[] $SwitchMap$core$NotifyState;

    static {
        int[] map = new int[NotifyState.values().length];
        try {
            NotifyState notifyState = NotifyState.NOTIFY;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$core$NotifyState = map;
    }
}
