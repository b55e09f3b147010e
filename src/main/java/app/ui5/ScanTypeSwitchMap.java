package app.ui5;

import android.os.Parcelable;

import app.scan.ScanMode;

public abstract class ScanTypeSwitchMap {
    public static final int[] $SwitchMap$app$scan$ScanMode;

    static {
        // maps enum ordinals to the case labels of a switch
        int[] mapping = new int[ScanMode.values().length];
        try {
            ScanMode creator = ScanMode.CREATOR;
            // Only ordinal 3 gets a case label (1). All other ordinals stay 0 and take the default
            // branch. ScanMode needs at least four constants.
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scan$ScanMode = mapping;
    }
}
