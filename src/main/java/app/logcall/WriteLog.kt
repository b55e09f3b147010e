package app.logcall

import timber.log.Timber

/** Writes the pending debug line under the tag picked last ([app.logtag.withTag]). */
fun writeLog() = Timber.d("skin helper step")
