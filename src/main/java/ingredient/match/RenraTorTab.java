/*
 * Tab state labelled with the hair-match string resource; subclasses supply the header state
 * through getHairState.
 */
package ingredient.match;

import app.text2.TextResourceSource;
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public abstract class RenraTorTab extends TabState {

    public RenraTorTab() {
        super(new TextResourceSource(R.string.product_tab_hair_match));
    }

    public abstract ProductMatchHeaderUi getHairState();
}
