/*
 * Builds Indication objects from the dialog button lambdas, each with false and a fixed integer;
 * only the LazyListSpacerItem one is kept in a field.
 */
package app.ingredient.ui;

import app.render.Indication;

public abstract class DialogButtonStyles {
    public static final Indication defaultStyle = new Indication(LazyListSpacerItem.INSTANCE, false, 1547006678);

    static {
        new Indication(DialogButtonContent.positiveVariant, false, 404694085);
        new Indication(DialogButtonContent.negativeVariant, false, -1247156344);
    }
}
