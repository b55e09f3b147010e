/* Restart scope under an app-like name (androidx.compose.runtime.ScopeUpdateScope); see x1.RestartScope. */
package app.runtime

import androidx.compose.runtime.ScopeUpdateScope

open class RecomposeScope(real: ScopeUpdateScope) : runtime.RecomposeScope(real)
