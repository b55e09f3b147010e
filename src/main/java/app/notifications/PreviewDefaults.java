/*
 * Holds one shared d_2, built when the class loads from
 * SecondNotificationInstructionItem.instance, false and a fixed integer.
 */
package app.notifications;

import app.render.d_2;

public abstract class PreviewDefaults {
    public static final d_2 defaultContent = new d_2(SecondNotificationInstructionItem.instance, false, 274146365);

    static {
        PreviewContent previewContent = PreviewContent.Instance;
        new d_2(previewContent, false, -1452661216);
    }
}
