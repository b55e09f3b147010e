/*
 * Supplies the two button labels of the camera permission dialog as composable content. Each
 * instance is invoked with a ButtonScope, a UiComposer and change flags. It either skips its group
 * or renders one localized string. The companion holds one shared instance per variant.
 */
package app.permission

import app.dispatch4.BasicTextContainer
import functions.BooleanTransform
import layout.ButtonScope
import ga0.s_2.Q as loadString
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import uiruntime.UiComposer

/**
 * Label content of the camera permission dialog buttons: variant 0 shows the confirm text,
 * any other variant the cancel text.
 */
class CameraPermissionDialogButton(val variant: Int) : BooleanTransform {
    /**
     * Arguments arrive untyped and the casts throw if other types are passed; the ButtonScope is
     * cast but not otherwise used.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as ButtonScope
        val composer = p2 as UiComposer
        val flags = (p3 as Number).toInt()
        when (variant) {
            0 -> {
                // The group is skipped only when bit 0x10 is set, bit 0x01 is clear and the
                // composer allows skipping. Example: flags 16 gives 16 and may skip, while flags
                // 17 gives 17 and always renders.
                if ((flags and 0x11) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    // Only the text and the composer carry values; every other argument is null,
                    // zero or false, and the final mask is passed as given.
                    BasicTextContainer.renderText(
                        loadString(R.string.camera_permission_dialog_ok, composer),
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x1fffe
                    )
                }
            }
            else -> {
                // This branch uses the same skip test as the confirm branch, and any variant other
                // than 0 ends up here.
                if ((flags and 0x11) == 16 && composer.canSkip()) {
                    composer.skipGroup()
                } else {
                    BasicTextContainer.renderText(
                        loadString(R.string.camera_permission_dialog_cancel, composer),
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x1fffe
                    )
                }
            }
        }
        // Returns Unit whether the group was skipped or rendered.
        return Unit
    }

    /**
     * Variant 0 is confirm and 1 is cancel; constructing with any other number also yields the
     * cancel text.
     */
    companion object {
        @JvmField
        val confirm: CameraPermissionDialogButton = CameraPermissionDialogButton(0)

        @JvmField
        val cancel: CameraPermissionDialogButton = CameraPermissionDialogButton(1)
    }
}
