package app.inject

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bundles the context and dispatcher so both travel as one dependency.
 */
class IoContextHolder(val context: Context, val ioDispatcher: CoroutineDispatcher)
