/*
 * Builds an int array once, at class load, indexed by position in HeaderIcon.values(), whose
 * filled slots hold the numbers 1 through 4.
 */
package animatedcontent;

import app.presenter.HeaderIcon;

public abstract class EnumMapping {
    public static final int[] $SwitchMap$app$presenter$HeaderIcon;

    static {
        // The array is sized to the value count, so any slot that is not written below stays 0.
        int[] switchMap = new int[HeaderIcon.values().length];
        // Each store sits in its own try that swallows NoSuchFieldError, so a failing lookup
        // leaves only that slot at 0 and the remaining stores still run; for example, slot 3 ends
        // up holding 2.
        try {
            HeaderIcon headerIcon = HeaderIcon.Left;
            switchMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            HeaderIcon headerIcon2 = HeaderIcon.Left;
            switchMap[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            HeaderIcon headerIcon3 = HeaderIcon.Left;
            switchMap[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            HeaderIcon headerIcon4 = HeaderIcon.Left;
            switchMap[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$presenter$HeaderIcon = switchMap;
    }
}
