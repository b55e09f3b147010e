/*
 * Each instance keeps three argument objects, a boolean, and the changed and defaults ints; a
 * two-argument invoke re-renders one of seven composables chosen by variant. Five constructors fix
 * their own variant and fill the shared fields in their own order, while the general one takes the
 * variant as a parameter. Invoke casts the Object fields back, so a constructor and variant that
 * disagree fail with ClassCastException. Each branch passes changed | 1 through x1.p_2.k and
 * defaults unchanged.
 */
package app.ui.content;

import kotlinx.collections.immutable.ImmutableList;
import actions.CoroutineHelpers;
import avatar.AvatarSize;
import app.ui.common2.ActionKt;
import compose.UiHelpers;
import app.config3.AuthorizationType;
import history.HistoryItemType;
import history.HistorySegment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.mystery.BoardTextUi;
import app.productreview.PagingUserReviewUi;
import androidx.compose.ui.text.AnnotatedString;
import app.topic.PagingTopicQuestionsUi;
import app.topic.TopicInfoUi;
import app.util3.AwaitAllHelper;

/* Restart lambda: re-invokes the composable selected by variant with the captured arguments. */
public final class ScreenLambda implements Function2 {

    /**
     * 0 UserReviewList, 1 TopicQuestionList, 2 HistoryContent, 3 ColoredIcon, 4 BoardTextItem, 5
     * ActionButtons, and any other value ProductRowSection.
     */
    public final int variant;
    /**
     * Holds a different type per variant, for example PagingUserReviewUi in 0, q2.v_2 in 3 and the
     * ImmutableList in 6.
     */
    public final Object second;
    public final boolean flag;
    /**
     * Mostly a callback (Function0 or Function1), but it holds an AvatarSize in variant 4 and an
     * Integer in variant 3.
     */
    public final Object third;
    public final Object first;
    /**
     * Forwarded as changed | 1: 0 becomes 1 and 6 becomes 7, so bit 0 is always set, while an odd
     * value such as 5 stays 5.
     */
    public final int changed;
    /**
     * Passed through as the last argument without change.
     */
    public final int defaults;

    /**
     * Variant 6: the list goes in second and the Modifier in first, although ProductRowSection
     * receives the Modifier last.
     */
    public ScreenLambda(ImmutableList second, boolean flag, Function0 third, androidx.compose.ui.Modifier first, int changed, int defaults) {
        this.variant = 6;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variants 1 and 5 can be reached only through this constructor. Variant 1 needs TopicInfoUi,
     * PagingTopicQuestionsUi and a Function1; variant 5 needs three Function0 values.
     */
    public ScreenLambda(boolean flag, Object first, Object second, kotlin.Function third, int changed, int defaults, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScreenLambda(HistoryItemType first, boolean flag, HistorySegment second, Function1 third, int changed, int defaults) {
        this.variant = 2;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 4: the flag is the last composable argument here, not the first or second.
     */
    public ScreenLambda(AnnotatedString.Builder first, BoardTextUi second, AvatarSize third, boolean flag, int changed, int defaults) {
        this.variant = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3: third holds a boxed Integer rather than a function, and the Modifier in first is
     * passed last.
     */
    public ScreenLambda(boolean flag, q2.v_2 second, Integer third, androidx.compose.ui.Modifier first, int changed, int defaults) {
        this.variant = 3;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScreenLambda(androidx.compose.ui.Modifier first, PagingUserReviewUi second, boolean flag, Function1 third, int changed, int defaults) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                AwaitAllHelper.UserReviewList((androidx.compose.ui.Modifier) this.first, (PagingUserReviewUi) this.second, this.flag, (Function1) this.third, composer, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                AwaitAllHelper.TopicQuestionList(this.flag, (TopicInfoUi) this.first, (PagingTopicQuestionsUi) this.second, (Function1) this.third, composer2, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                x1.o_2 composer3 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                UiHelpers.HistoryContent((HistoryItemType) this.first, this.flag, (HistorySegment) this.second, (Function1) this.third, composer3, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                x1.o_2 composer4 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ActionKt.ColoredIcon(this.flag, (q2.v_2) this.second, (Integer) this.third, (androidx.compose.ui.Modifier) this.first, composer4, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                x1.o_2 composer5 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ActionKt.BoardTextItem((AnnotatedString.Builder) this.first, (BoardTextUi) this.second, (AvatarSize) this.third, this.flag, composer5, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                x1.o_2 composer6 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                CoroutineHelpers.ActionButtons(this.flag, (Function0) this.first, (Function0) this.second, (Function0) this.third, composer6, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                x1.o_2 composer7 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                AuthorizationType.ProductRowSection((ImmutableList) this.second, this.flag, (Function0) this.third, (androidx.compose.ui.Modifier) this.first, composer7, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
