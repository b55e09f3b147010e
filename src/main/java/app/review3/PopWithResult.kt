/*
 * Review screen state that pops the screen and hands back a SkinHelperResult.
 */
package app.review3

import app.skinhelper3.SkinHelperResult

data class PopWithResult(
    val result: SkinHelperResult,
) : ReviewScreenState()
