/*
 * Draws one of two placeholder layouts for the brand list: kind 0 fills all available space over a
 * themed background, and any other kind is one full-width row 88 dp tall.
 */
package brandlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.transform.BooleanTransform

internal class SwitchingProvider(private val kind: Int):BooleanTransform {
    companion object {
        /**
         * Two shared instances, built with kind 0 and kind 1.
         */
        val animatedContent = SwitchingProvider(0)

        val itemContent = SwitchingProvider(1)

    }
    @Composable
    override fun invoke(scope: Any, composer: Any?, changed: Int) {
       when (kind) {
            0 -> {
                val boxModifier =
                    Modifier.run {
                        fillMaxSize().background(MaterialTheme.colorScheme.p, RectangleShape)
                    }
                PlaceholderItem(boxModifier)
            }
            else -> {

                // A fixed 88 dp height makes every placeholder row the same size.
                PlaceholderItem(
                    Modifier
                        .fillMaxWidth(1f)
                        .height(88.dp)
                )

            }
        }
    }
}
