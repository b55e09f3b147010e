/*
 * Base for exit confirmation dialogs. It holds the title, description, confirm label and cancel
 * label, all fixed once constructed.
 */
package app.review3;

import app.text2.TextResourceSource;

public abstract class ExitDialogType {
    public final TextResourceSource cancelButton;
    public final TextResourceSource confirmButton;
    public final TextResourceSource description;
    public final TextResourceSource title;

    /**
     * Arguments are stored in the order title, description, confirm, cancel, so subclasses must
     * pass them in that order.
     */
    public ExitDialogType(TextResourceSource title, TextResourceSource description, TextResourceSource confirmButton, TextResourceSource cancelButton) {
        this.title = title;
        this.description = description;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
