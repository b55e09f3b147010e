/*
 * Reacts to the result of a quit dialog: a CLOSE_PARENT result calls d on the stored router, and
 * any other result does nothing. caseIndex selects a branch, and every branch applies this same
 * rule.
 */
package app.effects

import app.results.QuitSubmitProductResult
import w8.c_2
import w8.d

class QuitResultHandler(val router: c_2, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // p1 must be a QuitSubmitProductResult; a null or any other value fails the cast.
                if (p1 as QuitSubmitProductResult == QuitSubmitProductResult.CLOSE_PARENT) {
                    router.d()
                }
                return
            }
            1 -> {
                if (p1 as QuitSubmitProductResult == QuitSubmitProductResult.CLOSE_PARENT) {
                    router.d()
                }
                return
            }
            2 -> {
                if (p1 as QuitSubmitProductResult == QuitSubmitProductResult.CLOSE_PARENT) {
                    router.d()
                }
                return
            }
            else -> {
                if (p1 as QuitSubmitProductResult == QuitSubmitProductResult.CLOSE_PARENT) {
                    router.d()
                }
                return
            }
        }
    }
}
