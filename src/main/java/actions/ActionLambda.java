/*
 * Stores the arguments of one composable call so it can run later as a two-argument function. Each
 * instance holds a target object, two flags, a callback and two ints, and kind picks which of five
 * content functions gets them. The label constructor fixes kind to 0 and the ingredient-group
 * constructor fixes it to 4; the general constructor takes any kind. invoke casts its first
 * argument to o_2 and target to the type its branch needs. It sets the lowest bit of one of the
 * ints, passes it through p_2.k, and returns Unit.INSTANCE in every branch.
 */
package actions;

import app.functions.ClassRegistry;

import app.paging2.PagingPopularUi;

import app.paging3.PagingSavedUi;

import app.ui.compose3.UiHelpers;

import app.util4.SkinCareUtils;

import app.util5.AppUtils;

import ingredient.match.ProductRenraTorIngredientGroupUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paging.PagingUtils;

import raltevik.RalteVikUi;

import x1.o_2;
import x1.p_2;

public final class ActionLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 3 each have their own case, and every other value
     * goes to the default branch.
     */
    public final int kind;
    /**
     * invoke casts this to String for kind 0, PagingPopularUi for 1, PagingSavedUi for 2 and
     * RalteVikUi for 3; a target of the wrong type throws ClassCastException.
     */
    public final Object target;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Function1 onChange;
    /**
     * In kind 0, sizeTwo is ORed with 1 and goes through p_2.k while sizeOne is passed unchanged.
     * Every other kind swaps these roles.
     */
    public final int sizeOne;
    public final int sizeTwo;

    /**
     * Fixes kind to 4, which invoke handles in its default branch.
     */
    public ActionLambda(ProductRenraTorIngredientGroupUi productRenraTorIngredientGroupUi, boolean flagOne, boolean flagTwo, Function1 onChange, int sizeOne, int sizeTwo) {
        this.kind = 4;
        this.target = productRenraTorIngredientGroupUi;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.onChange = onChange;
        this.sizeOne = sizeOne;
        this.sizeTwo = sizeTwo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                String label = (String) this.target;
                o_2 composer = (o_2) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit first. For example, a sizeTwo of 6 becomes 7, while 7 stays
                // 7.
                int changed = p_2.k(sizeTwo | 1);
                SkinCareUtils.labeledOption(label, flagOne, sizeOne, flagTwo, onChange, composer, changed);
                return Unit.INSTANCE;
            case 1:
                PagingPopularUi pagingPopularUi = (PagingPopularUi) this.target;
                o_2 composer2 = (o_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = p_2.k(sizeOne | 1);
                UiHelpers.pagingPopularContent(flagOne, flagTwo, pagingPopularUi, onChange, composer2, changed2, sizeTwo);
                return Unit.INSTANCE;
            case 2:
                PagingSavedUi pagingSavedUi = (PagingSavedUi) this.target;
                o_2 composer3 = (o_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed3 = p_2.k(sizeOne | 1);
                PagingUtils.pagingSavedContent(flagOne, flagTwo, pagingSavedUi, onChange, composer3, changed3, sizeTwo);
                return Unit.INSTANCE;
            case 3:
                RalteVikUi ralteVikUi = (RalteVikUi) this.target;
                o_2 composer4 = (o_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed4 = p_2.k(sizeOne | 1);
                AppUtils.ralteVikContent(flagOne, flagTwo, ralteVikUi, onChange, composer4, changed4, sizeTwo);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, and target must then be a
            // ProductRenraTorIngredientGroupUi.
            default:
                ProductRenraTorIngredientGroupUi productRenraTorIngredientGroupUi = (ProductRenraTorIngredientGroupUi) this.target;
                o_2 composer5 = (o_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed5 = p_2.k(sizeOne | 1);
                ClassRegistry.renraTorIngredientGroupContent(productRenraTorIngredientGroupUi, flagOne, flagTwo, onChange, composer5, changed5, sizeTwo);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 0, so invoke passes label to SkinCareUtils.labeledOption.
     */
    public ActionLambda(String label, boolean flagOne, int sizeOne, boolean flagTwo, Function1 onChange, int sizeTwo) {
        this.kind = 0;
        this.target = label;
        this.flagOne = flagOne;
        this.sizeOne = sizeOne;
        this.flagTwo = flagTwo;
        this.onChange = onChange;
        this.sizeTwo = sizeTwo;
    }

    /**
     * Takes kind from the caller, so any branch can be reached. The caller must supply a target
     * whose type matches that kind.
     */
    public ActionLambda(boolean flagOne, boolean flagTwo, Object target, Function1 onChange, int sizeOne, int sizeTwo, int kind) {
        this.kind = kind;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.target = target;
        this.onChange = onChange;
        this.sizeOne = sizeOne;
        this.sizeTwo = sizeTwo;
    }
}
