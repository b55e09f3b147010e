/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer: mode 0 calls UiUtilsKt.ToolbarWithTabs and mode 1 calls ContentPlugin.ContentPanel.
 * Each constructor fixes the mode, so the casts in invoke match what that constructor stored. The
 * second invoke argument is not read, and flags are computed from a constant in each branch.
 */
package app.ui.compose2;

import app.dispatch4.AppHelpers;
import androidx.compose.ui.Modifier;
import app.text2.AvatarBase;
import app.text2.TextSource;
import app.ui.components3.ContentPlugin;
import cards.ProductCardUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUpdater;
import runtime.Composer;

/**
 * One wrapper for two different composables. The fields are shared and cast per mode, so a field's
 * name says nothing about what it holds. Mode 0 casts primaryButton, secondaryButton, flag4 and
 * action1 to String, ProductCardUi, AvatarBase and Function0. Mode 1 casts them to AppHelpers,
 * TextSource, TextSource and Modifier.
 */
public final class ContentLambdaWrapper implements Function2 {
    public final Object action1;
    public final Function1 action3;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final Object flag4;
    /**
     * Holds the fourth boolean constructor argument in both modes and is passed in that position
     * in both calls, ahead of flag4, which is not a boolean.
     */
    public final boolean flag5;
    public final int mode;
    public final Object primaryButton;
    public final Object secondaryButton;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // Each mode derives its flags from its own constant, 49 here and 100663297 in the
                // panel branch; changing either one changes what the callee receives as its
                // changed parameter.
                int changedFlags = ComposeUpdater.updateChangedFlags(49);
                UiUtilsKt.ToolbarWithTabs((String) this.primaryButton, this.flag1, (ProductCardUi) this.secondaryButton, this.flag2, this.flag3, this.flag5, (AvatarBase) this.flag4, (Function0) this.action1, this.action3, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ComposeUpdater.updateChangedFlags(100663297);
                // The Modifier travels in action1 and is passed last, after the callback in
                // action3.
                ContentPlugin.ContentPanel(this.flag1, this.flag2, this.flag3, (AppHelpers) this.primaryButton, this.flag5, (TextSource) this.secondaryButton, (TextSource) this.flag4, this.action3, (Modifier) this.action1, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ContentLambdaWrapper(String str, boolean z, ProductCardUi productCardUi, boolean z2, boolean z3, boolean z4, AvatarBase avatarBase, Function0 function0, Function1 function1, int i) {
        this.mode = 0;
        this.primaryButton = str;
        this.flag1 = z;
        this.secondaryButton = productCardUi;
        this.flag2 = z2;
        this.flag3 = z3;
        this.flag5 = z4;
        this.flag4 = avatarBase;
        this.action1 = function0;
        this.action3 = function1;
    }

    /**
     * Sets mode 1 and stores the AppHelpers in primaryButton and the Modifier in action1, matching
     * the casts in the default branch.
     */
    public ContentLambdaWrapper(boolean z, boolean z2, boolean z3, AppHelpers appHelpers, boolean z4, TextSource textSource, TextSource textSource2, Function1 function1, Modifier modifier2, int i) {
        this.mode = 1;
        this.flag1 = z;
        this.flag2 = z2;
        this.flag3 = z3;
        this.primaryButton = appHelpers;
        this.flag5 = z4;
        this.secondaryButton = textSource;
        this.flag4 = textSource2;
        this.action3 = function1;
        this.action1 = modifier2;
    }
}
