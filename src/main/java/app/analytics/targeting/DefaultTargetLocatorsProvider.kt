/*
 * Builds the ordered list of target locators. i10.b_2 is built with the logger and added only when
 * both named classes are present, and AndroidViewTargetLocator is always added last.
 */
package app.analytics.targeting

import app.functions.ClassRegistry
import app.util4.t_2

class DefaultTargetLocatorsProvider(arity: Int) : t_2<List<i10.c_2>>(arity), Function1<m10.b_2, List<i10.c_2>> {
    override fun invoke(logger: m10.b_2): List<i10.c_2> = buildList {
        if (ClassRegistry.isClassPresent("androidx.compose.ui.node.Owner", null) &&
            ClassRegistry.isClassPresent("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)
        ) {
            add(i10.b_2(logger))
        }
        add(AndroidViewTargetLocator())
    }

    companion object {
        /**
         * Shared instance created with arity 1.
         */
        val instance = DefaultTargetLocatorsProvider(1)
    }
}
