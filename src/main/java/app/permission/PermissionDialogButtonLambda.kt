/*
 * Renders a permission dialog button label whose text comes from a PermissionHandler rather than a
 * fixed string resource. It is invoked with a ButtonScope, a UiComposer and flags. It either skips
 * its group or renders the text resolved from the handler for the current composer.
 */
package app.permission

import app.dispatch4.BasicTextContainer
import functions.BooleanTransform
import layout.ButtonScope
import strings.resolveText
import uiruntime.UiComposer

/**
 * The text in both branches is resolved from permissionHandler; variant 0 selects the first branch
 * and any other value selects the second.
 */
class PermissionDialogButtonLambda(
    private val permissionHandler: app.permission.PermissionHandler,
    private val variant: Int,
) : BooleanTransform {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The cast checks the scope type, but the value is not used afterwards.
        val it = p1 as ButtonScope
        val composer = p2 as UiComposer
        val flags = (p3 as Number).toInt()
        when (variant) {
            0 -> {
                // Flags 16 may skip when the composer allows it; flags 17, or any value with bit
                // 0x01 set or bit 0x10 clear, renders.
                if ((flags and 0x11) == 16 &&
                    composer.canSkip()
                ) {
                    composer.skipGroup()
                } else {
                    // Text and composer are the only non-default arguments, and the trailing mask
                    // is passed as given.
                    BasicTextContainer.renderText(
                        permissionHandler.resolveText(composer),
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
                        0x1FFFE,
                    )
                }
            }
            else -> {
                // This branch applies the same skip test as variant 0.
                if ((flags and 0x11) == 16 &&
                    composer.canSkip()
                ) {
                    composer.skipGroup()
                } else {
                    BasicTextContainer.renderText(
                        permissionHandler.resolveText(composer),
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
                        0x1FFFE,
                    )
                }
            }
        }
        // Returns Unit in either branch, skipped or rendered.
        return Unit
    }
}
