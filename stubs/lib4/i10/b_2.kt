package i10

import android.view.View
import com.amplitude.android.internal.ViewTarget
import com.amplitude.android.internal.locators.ComposeViewTargetLocator
import com.amplitude.common.Logger

/**
 * Stands for com.amplitude.android.internal.locators.ComposeViewTargetLocator (R8 name i10.b_2): the locator
 * of tapped Compose nodes, handing on to the real one (clickable targets).
 */
class b_2(logger: Logger) : c_2 {
    private val real = ComposeViewTargetLocator(logger)

    override fun View.a(targetPosition: Pair<Float, Float>): Any? = with(real) { locate(targetPosition, ViewTarget.Type.Clickable) }
}
