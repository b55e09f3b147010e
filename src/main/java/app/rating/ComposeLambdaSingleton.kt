/*
 * Provides two shared composable lambdas chosen by kind: kind 0 draws the primary content and any
 * other kind draws the secondary content, each called with 0L and flags 0x30.
 */
package app.rating

import callback.QuadFunction
import layout.LayoutScope
import runtime.UiComposer

class ComposeLambdaSingleton(val kind: Int) : QuadFunction<LayoutScope, Int, UiComposer, Int, Unit> {
  override fun apply(p1: LayoutScope, p2: Int, p3: UiComposer, p4: Int) {
    when (kind) {
      // The body is skipped only when bit 7 of p4 is set, bit 0 is clear and the composer reports
      // it is skipping; in every other case the content is drawn.
      0 -> if ((p4 and 0x81) != 128 || !p3.isSkipping()) {
          ContentSingletons.primaryContent(0L, p3, 0x30)
      } else {
          p3.skipToGroupEnd()
      }
      else -> if ((p4 and 0x81) != 128 || !p3.isSkipping()) {
          ContentSingletons.secondaryContent(0L, p3, 0x30)
      } else {
          p3.skipToGroupEnd()
      }
    }
  }

  companion object {
    val zeroInstance: ComposeLambdaSingleton = ComposeLambdaSingleton(0)

    val oneInstance: ComposeLambdaSingleton = ComposeLambdaSingleton(1)
  }
}
