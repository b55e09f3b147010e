// The bottom tab bar's merged lambda classes under their R8 names (package lx; app.executor.AppUtilsKt's
// BottomNavigationBar and BottomNavigationItem use them):
// - e_2.a: the bar's background shape;
// - f_2: a tab's click (navigator, tab, onNavigate, kind): selects the tab on the tab navigator and reports the pick
//   to onNavigate as the home view model's OnUserSelectTabAction (the tab switch the view model records); the
//   three-argument form (onNavigate, navigator, tab), which the skin helper's item uses, is kind 1, which reports
//   the pick before it selects the tab. Kinds: 0 home, 1 skin helper, 2 history (the product tab whose rating updates
//   the home view model follows), 3 profile, 4 community;
// - d_2(iconRes, kind): kind 2 is an item's icon content (the drawable as drawn, not tinted);
// - g_2(label, kind, selected): kind 0 is an item's label content.
package lx

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.navigation2.TabUi
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import home.action.OnUserSelectTabAction

object e_2 {
    @JvmField
    val a: Shape = RectangleShape
}

class f_2(
    private val navigator: TabNavigator,
    private val tab: Tab,
    private val onNavigate: Function1<*, *>,
    private val kind: Int,
) : Function0<Unit> {
    constructor(onNavigate: Function1<*, *>, navigator: TabNavigator, tab: Tab) : this(navigator, tab, onNavigate, 1)

    override fun invoke() {
        val tabUi = when (kind) {
            0 -> TabUi.HOME
            1 -> TabUi.SKIN
            2 -> TabUi.PRODUCT
            3 -> TabUi.PROFILE
            4 -> TabUi.COMMUNITY
            else -> throw IllegalStateException("f_2 has no body of kind $kind")
        }
        val report = x1.cast<(Any?) -> Any?>(onNavigate)
        if (kind == 1) {
            report(OnUserSelectTabAction(tabUi))
            navigator.current = tab
        } else {
            navigator.current = tab
            report(OnUserSelectTabAction(tabUi))
        }
    }
}

class d_2(private val iconRes: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            2 -> if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else x1.cast<Function3<Any?, Composer, Int, Any?>>(icon)(iconRes, composer, 0)
            else -> throw IllegalStateException("d_2 has no body of kind $kind")
        }
    }

    private companion object {
        val icon: @Composable (Int) -> Unit = { Image(painterResource(it), contentDescription = null) }
    }
}

class g_2(private val label: String, private val kind: Int, private val selected: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(text)(label, selected, composer, 0)
            else -> throw IllegalStateException("g_2 has no body of kind $kind")
        }
    }

    private companion object {
        val text: @Composable (String, Boolean) -> Unit = { label, selected ->
            Text(label, fontSize = 11.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal, maxLines = 1)
        }
    }
}
