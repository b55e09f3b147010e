package util

import android.content.Context
import dagger.hilt.EntryPoints

/** The Hilt entry point [entryPoint] of the application component this context belongs to. */
fun <T : Any> Context.resolveEntryPoint(entryPoint: Class<T>): T = EntryPoints.get(applicationContext, entryPoint)
