/*
 * Keeps two argument objects and a boolean so that a later two-argument invoke re-renders one of
 * eight composables picked by variant, each returning Unit. Four constructors fill first, second
 * and flag in different argument orders: two take the variant as a parameter and two fix it at 4
 * and 1. Invoke casts first and second back per case, so a variant paired with values of other
 * types fails with ClassCastException. Most branches pass 1 through x1.p_2.k; variant 1 passes 385
 * and variant 3 passes 7.
 */
package app.ui.content;

import kotlinx.collections.immutable.ImmutableList;
import app.category.PagingCategoryUi;
import certification2.AllCertificationsDataUi;
import app.community6.UiUtils;
import app.ui.components2.UiComponents;
import compose.UiHelpers;
import db.DbUtil;
import functions.ClassRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import logging.ErrorLogger;
import lootbox.LootboxItem;
import storage.ProfileResultListener;
import app.text2.AvatarBase;
import text.AnnotatedText;

public final class SectionLambda implements Function2 {

    /**
     * 0 ProductRowContent, 1 ToggleRow, 2 CertificationsSection, 3 AnimatedPanel, 4 AnswerRow, 5
     * CommunityQuestionState, 6 AnimatedTypeVisibility, and any other value CategoryList.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Used for the variants whose first value is a androidx.compose.ui.Modifier: 0 with a ProductRowList, 2 with
     * AllCertificationsDataUi and 5 with UiUtils as second.
     */
    public SectionLambda(androidx.compose.ui.Modifier first, Object second, boolean flag, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Fits the cases whose first value is not a Modifier. Variant 3 takes AvatarBase and
     * Function0, variant 6 takes LootboxItem and q2.v0_2, and any other unlisted value takes
     * PagingCategoryUi and a Function1. The int before variant is not stored.
     */
    public SectionLambda(Object first, boolean flag, Object second, int i, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Fixes variant 4. Second holds the AnnotatedText, which AnswerRow receives first, and the
     * Modifier goes last.
     */
    public SectionLambda(AnnotatedText second, boolean flag, androidx.compose.ui.Modifier first, int i) {
        this.variant = 4;
        this.second = second;
        this.flag = flag;
        this.first = first;
    }

    /**
     * Fixes variant 1. ToggleRow receives the flag, then the Function1 in second, then the
     * Modifier in first, in that order.
     */
    public SectionLambda(boolean flag, Function1 second, androidx.compose.ui.Modifier first, int i) {
        this.variant = 1;
        this.flag = flag;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Case 0 requires second to be an ImmutableList, as the cast in the call shows.
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ErrorLogger.ProductRowContent((androidx.compose.ui.Modifier) this.first, (ImmutableList) this.second, this.flag, composer, x1.p_2.k(1));
                break;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ClassRegistry.ToggleRow(this.flag, (Function1) this.second, (androidx.compose.ui.Modifier) this.first, composer2, x1.p_2.k(385));
                break;
            case 2:
                x1.o_2 composer3 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                DbUtil.CertificationsSection((androidx.compose.ui.Modifier) this.first, (AllCertificationsDataUi) this.second, this.flag, composer3, x1.p_2.k(1));
                break;
            case 3:
                x1.o_2 composer4 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                UiComponents.AnimatedPanel((AvatarBase) this.first, this.flag, (Function0) this.second, composer4, x1.p_2.k(7));
                break;
            case 4:
                x1.o_2 composer5 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                UiHelpers.AnswerRow((AnnotatedText) this.second, this.flag, (androidx.compose.ui.Modifier) this.first, composer5, x1.p_2.k(1));
                break;
            case 5:
                x1.o_2 composer6 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                UiHelpers.CommunityQuestionState((androidx.compose.ui.Modifier) this.first, (UiUtils) this.second, this.flag, composer6, x1.p_2.k(1));
                break;
            case 6:
                x1.o_2 composer7 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                UiUtils.AnimatedTypeVisibility((LootboxItem) this.first, this.flag, (q2.v0_2) this.second, composer7, x1.p_2.k(1));
                break;
            default:
                x1.o_2 composer8 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ProfileResultListener.CategoryList((PagingCategoryUi) this.first, this.flag, (Function1) this.second, composer8, x1.p_2.k(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
