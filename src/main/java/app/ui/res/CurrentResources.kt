package app.ui.res

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/** The resources of the current context; reading the configuration recomposes on its change. */
@Composable
fun currentResources(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}
