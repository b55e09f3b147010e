package app.dispatchers

import javax.inject.Qualifier

/** Qualifies the injected CoroutineDispatcher as the I/O dispatcher. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
