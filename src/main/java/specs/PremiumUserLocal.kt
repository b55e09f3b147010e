package specs

import androidx.compose.runtime.ProvidableCompositionLocal

/** The same composition local as app.locals.LocalIsPremiumUser (one value, provided once). */
val LocalIsPremiumUser: ProvidableCompositionLocal<Boolean>
    get() = app.locals.LocalIsPremiumUser
