/*
 * Renders one line of the camera permission dialog as a two-argument callback taking a Composer
 * and changed flags. titleLambda (kind 0) looks up camera_permission_dialog_title through
 * ga0.s_2.Q. descriptionLambda, or any other kind, looks up camera_permission_dialog_description.
 * The string then goes to s1.r5_2.b.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.Composer;

public final class PermissionDialogLambda implements Function2 {

    /**
     * These two shared instances are what ComposableLambdas wraps as its third and fourth values.
     */
    public static final PermissionDialogLambda titleLambda = new PermissionDialogLambda(0);
    public static final PermissionDialogLambda descriptionLambda = new PermissionDialogLambda(1);

    public final int kind;

    public PermissionDialogLambda(final int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A flags value whose low two bits are 2, such as 2 or 6, skips only while the
                // composer is skipping.
                if ((((Number) obj2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    String text = ga0.s_2.Q(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.camera_permission_dialog_title, composer);
                    s1.r5_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;

            default:
                break;
        }
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 0x3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            String text2 = ga0.s_2.Q(skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R.string.camera_permission_dialog_description, composer2);
            s1.r5_2.b(text2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
