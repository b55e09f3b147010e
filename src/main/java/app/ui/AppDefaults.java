/*
 * Holds one shared Indication, built once at class load from the scan hint slot.
 */
package app.ui;

import app.render.Indication;

public abstract class AppDefaults {
    public static final Indication defaultSpec;

    static {
        defaultSpec = new Indication(ScanContentSlot.SCAN_HINT, false, 1068350920);
    }
}
