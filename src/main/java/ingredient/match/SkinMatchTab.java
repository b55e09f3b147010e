/*
 * Tab state labelled with the skin-match string resource; subclasses supply both the header state
 * and the ingredient result description.
 */
package ingredient.match;

import app.text2.TextResourceSource;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public abstract class SkinMatchTab extends TabState {

    public SkinMatchTab() {
        super(new TextResourceSource(R.string.product_tab_skin_match));
    }

    public abstract ProductMatchHeaderUi getSkinState();

    public abstract ProductMatchResultDescriptionUi getIngredientState();
}
