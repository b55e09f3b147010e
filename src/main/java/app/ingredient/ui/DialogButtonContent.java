/*
 * Draws one of two dialog buttons, picked by kind: 0 passes the sample product's label and false
 * to AuthorizationType.DialogButton, and any other kind passes ButtonVariants.cancel and true. The
 * two shared instances cover both cases.
 */
package app.ingredient.ui;

import app.config3.AuthorizationType;

import buttons.ButtonVariants;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class DialogButtonContent implements Function2 {
    public static final DialogButtonContent positiveVariant = new DialogButtonContent(0);
    public static final DialogButtonContent negativeVariant = new DialogButtonContent(1);
    public final int kind;

    public DialogButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Composer c = (Composer) composer;
        switch (i) {
            case 0:
                // Composes unless the low two bits of changed equal 2 and the composer is
                // skipping; in that case skipToGroupEnd keeps the earlier output.
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
                    AuthorizationType.DialogButton(SampleData.INSTANCE.getSampleProduct().info.label, false, null, null, c, 48, 12);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            default:
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
                    AuthorizationType.DialogButton(ButtonVariants.cancel, true, null, null, c, 54, 12);
                } else {
                    c.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
