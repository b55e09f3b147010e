// Stands for dagger.hilt.android.internal.modules.ApplicationContextModule (R8 name c80.a_2): the real
// class; a is its application context.
package c80

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule

typealias a_2 = ApplicationContextModule

/** The application context the module was made with. */
val ApplicationContextModule.a: Context
    get() = ApplicationContextModule::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.get(this) as Context
