/*
 * Hands out RippleView children to ripple components. A two-way map lets each component keep its
 * view and each view know its owner. A component without a view first takes the free view from the
 * available list. Failing that, it gets a new view while fewer than five exist, or else the view
 * at nextIndex, whose previous owner is released and unmapped before the view is recycled. The
 * pool measures to zero size and ignores layout.
 */
package ripple

import android.content.Context
import android.view.ViewGroup
import amplitude.identity.LocalDataSource
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

internal class RippleViewPool(context: Context) : ViewGroup(context) {

    /**
     * Once nextIndex wraps to 0, no further views are created, so the pool holds at most five.
     */
    private val maxRipples = 5

    private val rippleViews = arrayListOf<RippleView>()

    private val availableViews = arrayListOf<RippleView>()

    private val keyMap =
        LocalDataSource<RippleComponent, RippleView>(11)

    /**
     * Index in rippleViews to hand out when no free view exists. It starts at 1 because index 0 is
     * the initial view, which is placed in the available list.
     */
    private var nextIndex = 0

    init {
        // Children may draw ripples beyond their own bounds without being clipped.
        clipChildren = false
        val view = RippleView(context)
        addView(view)
        rippleViews.add(view)
        availableViews.add(view)
        nextIndex = 1

        setTag(R.id.hide_in_inspector_tag, true)
    }

    fun obtainRipple(component: RippleComponent): RippleView {
        var acquired = keyMap.forward[component]

        if (acquired != null) return acquired

        acquired = if (availableViews.isEmpty()) {
            null
        } else {
            availableViews.removeAt(0)
        }

        if (acquired == null) {
            // Past the end of the list, the pool grows. For example, with two views and nextIndex
            // 2, a third view is created.
            if (nextIndex > rippleViews.lastIndex) {
                acquired = RippleView(context)
                addView(acquired)
                rippleViews.add(acquired)
            } else {
                acquired = rippleViews[nextIndex]
                val old = keyMap.reverse[acquired]
                // The reused view's old owner is released, and both map directions are cleared
                // before the view is recycled for the new component.
                if (old != null) {
                    old.release()
                    val oldView = keyMap.forward[old]
                    if (oldView != null) {
                        keyMap.reverse.remove(oldView)
                    }
                    keyMap.forward.remove(old)
                    acquired.recycle()
                }
            }
            // Existing views are reused in turn once the limit is reached.
            nextIndex = if (nextIndex < maxRipples - 1) nextIndex + 1 else 0
        }

        keyMap.forward[component] = acquired
        keyMap.reverse[acquired] = component

        return acquired
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun requestLayout() {
        // Layout requests are ignored.
    }
}
