/*
 * Deferred call to one of two composables, chosen by variant. The Modifier/TextSource constructor
 * sets 0, and invoke then runs AppUtils.ActionRow. The QuestionInfoUi/PagingMessageUi constructor
 * sets 1, and invoke then runs ProductUtils.PagingMessageSection. The three booleans, the
 * Function1 and the two int flags mean the same in both cases, while three Object fields change
 * type with the variant.
 */
package app.ui3;

import app.text2.TextSource;

import app.model.ui.MessageType;
import app.model.ui.PagingMessageUi;
import app.model.ui.QuestionInfoUi;

import app.productui2.ProductUtils;

import app.util5.AppUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.Composer;
import x1.p_2;

public final class ShapeBackgroundLambda implements Function2 {
    /**
     * Holds the TextSource for variant 0 or the PagingMessageUi for variant 1.
     */
    public final Object $withIcon;
    public final boolean $withInfo;
    public final int variant;
    public final int changed;
    public final boolean enabled;
    /**
     * Holds the Modifier for variant 0 or the QuestionInfoUi for variant 1.
     */
    public final Object leadingIcon;
    public final int modifierFlags;
    public final boolean onClick;
    public final Function1 $textInputValue;
    /**
     * Holds the Function0 for variant 0 or the MessageType for variant 1.
     */
    public final Object $leadingIcon;

    public ShapeBackgroundLambda(boolean z, boolean z2, boolean z3, QuestionInfoUi questionInfoUi, PagingMessageUi pagingMessageUi, MessageType messageType, Function1 function1, int i, int i2) {
        this.variant = 1;
        this.$withInfo = z;
        this.enabled = z2;
        this.onClick = z3;
        this.leadingIcon = questionInfoUi;
        this.$withIcon = pagingMessageUi;
        this.$leadingIcon = messageType;
        this.$textInputValue = function1;
        this.changed = i;
        this.modifierFlags = i2;
    }

    public ShapeBackgroundLambda(Modifier modifier, boolean z, boolean z2, boolean z3, TextSource textSource, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.leadingIcon = modifier;
        this.$withInfo = z;
        this.enabled = z2;
        this.onClick = z3;
        this.$withIcon = textSource;
        this.$textInputValue = function1;
        this.$leadingIcon = function0;
        this.changed = i;
        this.modifierFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed is ORed with 1 before p_2.k, so a stored 6 becomes 7; modifierFlags is
                // passed through as stored.
                int updateChangedFlags = p_2.k(this.changed | 1);
                boolean z = this.$withInfo;
                boolean z2 = this.enabled;
                boolean z3 = this.onClick;
                AppUtils.ActionRow((Modifier) this.leadingIcon, z, z2, z3, (TextSource) this.$withIcon, this.$textInputValue, (Function0) this.$leadingIcon, composer, updateChangedFlags, this.modifierFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = p_2.k(this.changed | 1);
                boolean z4 = this.$withInfo;
                boolean z5 = this.enabled;
                boolean z6 = this.onClick;
                // The booleans go out in the order they were captured: $withInfo, enabled,
                // onClick.
                ProductUtils.PagingMessageSection(z4, z5, z6, (QuestionInfoUi) this.leadingIcon, (PagingMessageUi) this.$withIcon, (MessageType) this.$leadingIcon, this.$textInputValue, composer2, updateChangedFlags2, this.modifierFlags);
                return unit;
        }
    }
}
