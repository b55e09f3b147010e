/*
 * Stores the arguments for one of six composable calls and makes that call when invoked with a
 * Composer; p2 is never read. The variant field, fixed at construction, decides which call runs
 * and how the five shared fields are cast back. One general constructor takes the variant from its
 * caller, while the other three fix it at 1, 4 or 5.
 */
package app.account;

import avatar.AvatarSize;
import app.community6.CommunityMessageUi;
import app.executor.AppUtilsKt;
import androidx.compose.ui.Modifier;
import app.inputs.InputFields;
import app.lootbox.LootboxContent;
import app.dalmezo.FavoriteStateUi;
import app.dalmezo.ProductIngredientUi;
import app.productui.ProductUiUtils;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.text2.TextSource;
import app.ui.components3.ContentPlugin;
import app.ui.compose2.UiUtilsKt;
import app.util4.SkinCareUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateAction implements Function2 {
    /**
     * Values 0 to 4 pick UsernameInputField, BottomTabItem, ChatMessageRow, AnimatedDescription
     * and FavoriteButton in that order; every other value falls to IngredientRow.
     */
    public final int variant;
    public final Object target;
    public final Object content;
    public final boolean toggled;
    /**
     * Typed Object because it holds a Function1, a Function0 for variant 1, or an AvatarSize for
     * variant 3.
     */
    public final Object callback;
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                // The stored flags gain bit 0 before conversion, so flags of 6 arrive at
                // updateChangedFlags as 7.
                InputFields.UsernameInputField(
                    (Modifier) target,
                    (String) content,
                    toggled,
                    (Function1) callback,
                    (Composer) p1,
                    ComposeUpdater.updateChangedFlags(flags | 1)
                );
                break;
            case 1:
                // The tab item receives flags as a plain argument, so a fixed 7 goes through
                // updateChangedFlags instead of a stored value.
                AppUtilsKt.BottomTabItem(
                    (Modifier) target,
                    (String) content,
                    flags,
                    toggled,
                    (Function0) callback, (Composer) p1,
                    ComposeUpdater.updateChangedFlags(7)
                );
                break;
            case 2:
                UiUtilsKt.ChatMessageRow(
                    (Modifier) target,
                    (CommunityMessageUi) content,
                    toggled,
                    (Function1) callback, (Composer) p1,
                    ComposeUpdater.updateChangedFlags(flags | 1)
                );
                break;
            case 3:
                SkinCareUtils.AnimatedDescription(
                    (LootboxContent) target,
                    (TextSource) content,
                    toggled,
                    (AvatarSize) callback,
                    (Composer) p1,
                    ComposeUpdater.updateChangedFlags(flags | 1)
                );
                break;
            case 4:
                ProductUiUtils.FavoriteButton(
                    (Modifier) target,
                    toggled,
                    (FavoriteStateUi) content,
                    (Function1) callback,
                    (Composer) p1,
                    ComposeUpdater.updateChangedFlags(flags | 1)
                );
                break;
            default:
                ContentPlugin.IngredientRow(
                    (ProductIngredientUi) content,
                    toggled,
                    (Function1) callback,
                    (Modifier) target,
                    (Composer) p1,
                    ComposeUpdater.updateChangedFlags(flags | 1)
                );
        }

        return Unit.INSTANCE;
    }

    // shared constructor; the variant selects the composable that is called
    public StateAction(final Object target, final Object content, boolean toggled, final Object callback, int flags, int variant) {
        this.variant = variant;
        this.target = target;
        this.content = content;
        this.toggled = toggled;
        this.callback = callback;
        this.flags = flags;
    }

    // constructor for BottomTabItem
    public StateAction(final Modifier target, final String content, int flags, boolean toggled, final Function0 callback, int changed) {
        // Variant 1 matches the BottomTabItem branch, which casts callback to Function0 rather
        // than Function1.
        this.variant = 1;
        this.target = target;
        this.content = content;
        this.flags = flags;
        this.toggled = toggled;
        this.callback = callback;
    }

    // constructor for FavoriteButton
    public StateAction(final Modifier target, boolean enabled, final FavoriteStateUi state, final Function1 favoriteAction, int changed) {
        this.variant = 4;
        this.target = target;
        this.toggled = enabled;
        this.content = state;
        this.callback = favoriteAction;
        this.flags = changed;
    }

    public StateAction(final ProductIngredientUi ingredient, final boolean toggled, final Function1 callback, final Modifier target, int changed) {
        // The ingredient sits in content and the modifier in target; IngredientRow receives them
        // as content, toggled, callback, then target.
        this.variant = 5;
        this.content = ingredient;
        this.toggled = toggled;
        this.callback = callback;
        this.target = target;
        this.flags = changed;
    }
}
