/*
 * Re-emits one of four small text composables chosen by kind: 0 SectionTitle, 1 OtpDigitBox from
 * app.tasks, 2 IngredientTitle and any other value DescriptionText. Each branch passes the stored
 * text and enabled flag with the invoking Composer and returns Unit.
 */
package app.ui.compose4;

import app.ui.common.ComposeUtils;

import app.util5.AppUtils;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {

    public final String text;
    public final boolean enabled;
    /**
     * Serves two roles: for kind 1 it is the position handed to OtpDigitBox, for every other kind
     * it is the flag word whose low bit is set before updateChangedFlags.
     */
    public final int index;
    public final int kind;

    // The last argument is ignored; this form always uses kind 1.
    public ActionContent(int index, String text, boolean enabled, int changed) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.index = index;
    }

    public ActionContent(String text, boolean enabled, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object composer) {
        Composer composer2 = (Composer) object;
        int $force;
        switch (kind) {
            case 0:
            int index1 = index;
            $force = ComposeUpdater.updateChangedFlags(index1 | 1);
            ComposeUtils.SectionTitle(text, enabled, composer2, $force);
            return Unit.INSTANCE;


            case 1:
            // Kind 1 ignores any stored flags and converts the constant 1; other kinds, for
            // example index 4 under kind 0, convert 5.
            $force = ComposeUpdater.updateChangedFlags(1);
            app.tasks.AppUtils.OtpDigitBox(index, (String) text, enabled, composer2, $force);
            return Unit.INSTANCE;


            case 2:
            index1 = index;
            $force = ComposeUpdater.updateChangedFlags(index1 | 1);
            AppUtils.IngredientTitle(text, enabled, composer2, $force);
            return Unit.INSTANCE;


            default:
            index1 = index;
            $force = ComposeUpdater.updateChangedFlags(index1 | 1);
            AppUtils.DescriptionText(text, enabled, composer2, $force);
            return Unit.INSTANCE;

        }
    }
}
