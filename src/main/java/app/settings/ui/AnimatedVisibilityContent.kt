/*
 * Stateless singleton lambda that ignores its scope and flags and renders VisibleContent with the
 * composer passed in.
 */
package app.settings.ui

import functions.BooleanTransform
import runtime.Composer
import visibility.VisibleContent

object AnimatedVisibilityContent : BooleanTransform {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        VisibleContent.render(0, composerArg as Composer)
        return Unit
    }
}
