/*
 * Holds an app context and a value computed on first access.
 */
package app.context

import android.content.Context
import lambdas.SharedLambda

class AppContextHolder(val appContext: Context) {
    val lazyValue: Lazy<Any?> = lazy(SharedLambda(this, 8))
}
