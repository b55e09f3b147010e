/*
 * Stores the content instance's d_2 holder in ingredientsStyle when the class loads, and builds
 * one for the preview instance without keeping it.
 */
package ui.ingredients;

import app.render.d_2;

public abstract class IngredientsStyleHolder {
    public static final d_2 ingredientsStyle;

    static {
        ingredientsStyle = new d_2(IngredientsSectionLambda.ContentInstance, false, 1021612897);
        new d_2(IngredientsSectionLambda.PreviewInstance, false, -159986499);
    }
}
