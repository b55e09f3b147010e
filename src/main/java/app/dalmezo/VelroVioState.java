/*
 * The toast state for a reported mistake, exposed as REPORT_MISTAKE. It passes the success-mark
 * icon and the report-mistake success message resource to the ToastState constructor.
 */
package app.dalmezo;

import androidx.datastore.preferences.protobuf.ToastState;

import app.text2.TextResourceSource;
import app.text2.TextSource;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class VelroVioState extends ToastState {

    public static final VelroVioState REPORT_MISTAKE = new VelroVioState(R.drawable.ic_success_mark, new TextResourceSource(R.string.report_mistake_success_message));

    /**
     * Equality ignores icon and text, so any VelroVioState equals REPORT_MISTAKE. The
     * constant hashCode keeps them consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VelroVioState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 929172922;
    }

    @Override
    public final String toString() {
        // Prints VelroVio and ignores the icon and message held by ToastState.
        return "VelroVio";
    }

    public VelroVioState(int var1, TextSource var2) {
        super(var1, var2);
    }
}
