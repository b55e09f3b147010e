/*
 * Holds one of three composable calls and their captured arguments in a single Function2. The kind
 * field chooses which one runs when invoke receives a Composer and an Integer. The generic Object
 * fields are reused across kinds, so their names do not match what they hold; each branch casts
 * them to its own types. The seven-argument constructor sets kind from its last argument, and the
 * typed constructor always builds kind 1.
 */
package app.compose3;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import avatar.AvatarSize;
import app.compose.Composer;
import app.compose.ComposeUpdater;
import app.domain.QuestionUi;
import app.community6.CommunityTopicUi;
import androidx.compose.ui.Modifier;
import app.screens.ScreenComponentsKt;
import androidx.compose.ui.graphics.Shape;
import app.ui.components3.ContentPlugin;
import app.util4.SkinCareUtils;
import product.ui.HeadersMap;

public final class CompositeLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is AnalyzingCard, 1 is TopicChip, and any other value is
     * renderQuestion.
     */
    public final int kind;
    /**
     * Kinds 0 and 2 treat this as flags and OR in bit 0 before conversion. Kind 1 passes it
     * through unchanged as TopicChip's last argument.
     */
    public final int $$changed;
    public final boolean $localChecked;
    public final Object $modifier;
    public final Object $onClick;
    public final Object $text;
    public final Object $title;

    /**
     * The argument order differs from the field order: obj3 goes to $onClick and obj4 to $text.
     * Any caller must place values in the slots the chosen branch casts from.
     */
    public CompositeLambda(Object obj, Object obj2, Object obj3, boolean z, Object obj4, int i, int i2) {
        this.kind = i2;
        this.$modifier = obj;
        this.$title = obj2;
        this.$onClick = obj3;
        this.$localChecked = z;
        this.$text = obj4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AvatarSize avatarSize = (AvatarSize) this.$modifier;
                String str = (String) this.$title;
                HeadersMap headersMap = (HeadersMap) this.$onClick;
                Shape shapeSpec = (Shape) this.$text;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORs bit 0 into the stored flags before converting them; for example, a stored 6
                // becomes 7.
                int i = ComposeUpdater.changedFlags(this.$$changed | 1);
                SkinCareUtils.AnalyzingCard(avatarSize, str, headersMap, this.$localChecked, shapeSpec, composer, i);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.$modifier;
                CommunityTopicUi communityTopicUi = (CommunityTopicUi) this.$title;
                boolean z = this.$localChecked;
                Shape shapeSpec2 = (Shape) this.$text;
                Function1 function1 = (Function1) this.$onClick;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the constant 385 rather than the stored value, which goes as the final
                // argument instead.
                int i2 = ComposeUpdater.changedFlags(385);
                ScreenComponentsKt.TopicChip(modifier2, communityTopicUi, z, shapeSpec2, function1, composer2, i2, this.$$changed);
                return Unit.INSTANCE;
            // Reached for every kind except 0 and 1; here $onClick holds the list and $text holds
            // the callback.
            default:
                Modifier modifier22 = (Modifier) this.$modifier;
                QuestionUi questionUi = (QuestionUi) this.$title;
                ImmutableList productRowList = (ImmutableList) this.$onClick;
                Function1 function12 = (Function1) this.$text;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = ComposeUpdater.changedFlags(this.$$changed | 1);
                ContentPlugin.renderQuestion(modifier22, questionUi, productRowList, this.$localChecked, function12, composer3, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets kind 1 and stores i2 as $$changed; the i argument is ignored.
     */
    public CompositeLambda(Modifier modifier2, CommunityTopicUi communityTopicUi, boolean z, Shape shapeSpec, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.$modifier = modifier2;
        this.$title = communityTopicUi;
        this.$localChecked = z;
        this.$text = shapeSpec;
        this.$onClick = function1;
        this.$$changed = i2;
    }
}
