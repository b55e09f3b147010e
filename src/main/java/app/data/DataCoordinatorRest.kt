/*
 * Holds three untyped slots whose meaning depends on which constructor filled them: a remote
 * source, local source and coroutine dispatcher for record calls, a lifecycle registry and Handler
 * for lifecycle events, a state-registry entry, a capture-callback cleanup, three reflected
 * methods, a runnable with a listener list and map, or a cache with settings and a buffer. Each
 * method casts the slots to the types its own constructor stored, so calling it on an instance
 * built another way fails at the cast. Every suspend method moves to the dispatcher in third
 * before touching a source.
 */
package app.data

// The members of DataCoordinator's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that DataCoordinator builds as the OnSkinDatabase DAO; out of the build.

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.y0_2
import buffers.SizedBuffer
import caches.ObjectCache
import cameracapture.CaptureCallback
import cameracapture.CaptureCallbacks
import com.google.android.gms.common.api.internal.k0_2
import config.Defaults
import config.Settings
import futures.ResultCallback
import integrations.RemoteDataSource
import items.Record
import items.RecordChanges
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import local.LocalDataSource
import logging.AppLogger
import staterestore.RegistryEntry
import staterestore.StateRegistry
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

class DataCoordinatorRest : RegistryEntry, ResultCallback<Void?> {
	@JvmField
	val first: Any?
	
	@JvmField
	val second: Any?
	
	@JvmField
	var third: Any? = null
	
	/**
	 * Only first and second are set here; third stays null.
	 */
	constructor(context: Context, logger: AppLogger) {
		first = context
		second = logger
	}
	
	/**
	 * Suspends the caller until the local source in second has stored the list, on the dispatcher
	 * in third.
	 */
	suspend fun saveAll(list: List<*>) {
		withContext(third as CoroutineDispatcher) {
			(second as LocalDataSource).saveAll(list)
		}
	}
	
	/**
	 * create, fetchAll, update, delete and restore all follow this pattern: switch to the
	 * dispatcher in third, call the remote source in first, and return its result unchanged.
	 */
	suspend fun create(record: Record) = withContext(third as CoroutineDispatcher) {
		(first as RemoteDataSource).create(record)
	}
	
	suspend fun fetchAll() = withContext(third as CoroutineDispatcher) {
		(first as RemoteDataSource).fetchAll()
	}
	
	suspend fun update(record: Record) = withContext(third as CoroutineDispatcher) {
		(first as RemoteDataSource).update(record)
	}
	
	suspend fun delete(record: Record) = withContext(third as CoroutineDispatcher) {
		(first as RemoteDataSource).delete(record)
	}
	
	/**
	 * The runnable kept from the previous call, if any, is run at once before the new one is made,
	 * kept in third and posted, so third always refers to the latest event's runnable.
	 */
	fun postDispatchRunnable(event: Lifecycle.Event) {
		val lastRunnable = third as y0_2?
		lastRunnable?.run()
		val dispatchRunnable = y0_2(first as LifecycleRegistry, event)
		third = dispatchRunnable
		// Posted at the front so the lifecycle event is dispatched before other pending work
		(second as Handler).postAtFrontOfQueue(dispatchRunnable)
	}
	
	suspend fun restore(record: Record) = withContext(third as CoroutineDispatcher) {
		(first as RemoteDataSource).restore(record)
	}
	
	/**
	 * The key's list is taken out of the map, one occurrence of this entry's provider (third) is
	 * removed, and the list goes back only if anything is left. For example, [p] becomes empty and
	 * the key disappears, while [p, q] is stored again as [q].
	 */
	override fun unregister() {
		val valueProviders = (first as StateRegistry).valueProviders as MutableMap<String, MutableList<Any?>>
		val key = second as String
		val list = valueProviders.remove(key)
		list?.remove(third)
		if(list != null && list.isNotEmpty()) {
			valueProviders[key] = list
		}
	}
	
	suspend fun applyChanges(changes: RecordChanges) {
		withContext(third as CoroutineDispatcher) {
			(second as LocalDataSource).applyChanges(changes)
		}
	}
	
	/**
	 * Clears the handle's f, then unregisters every collected callback from the target and empties
	 * the list, so a later failure has nothing left to remove.
	 */
	override fun onFailure(throwable: Throwable) {
		(third as k0_2).f = null
		val callbacks = first as ArrayList<CaptureCallback>
		if(callbacks.isNotEmpty()) {
			for(callback in callbacks) {
				(second as CaptureCallbacks).remove(callback)
			}
			callbacks.clear()
		}
	}
	
	/**
	 * On success only f is cleared; the callbacks stay registered.
	 */
	override fun onSuccess(result: Void?) {
		(third as k0_2).f = null
	}
	
	/**
	 * Handler() binds to the calling thread's Looper, so postDispatchRunnable posts onto that
	 * thread.
	 */
	constructor(provider: LifecycleOwner) {
		first = LifecycleRegistry(provider)
		second = Handler()
	}
	
	constructor(remoteDataSource: RemoteDataSource, localDataSource: LocalDataSource, ioDispatcher: CoroutineDispatcher) {
		first = remoteDataSource
		second = localDataSource
		third = ioDispatcher
	}
	
	constructor(firstMethod: Method?, secondMethod: Method?, thirdMethod: Method?) {
		first = firstMethod
		second = secondMethod
		third = thirdMethod
	}
	
	/**
	 * The CopyOnWriteArrayList lets readers iterate while other threads add or remove entries.
	 */
	constructor(runnable: Runnable) {
		second = CopyOnWriteArrayList<Any?>()
		third = HashMap<Any?, Any?>()
		first = runnable
	}
	
	/**
	 * The form used by unregister: the registry, the key whose list holds this entry, and the
	 * provider to remove.
	 */
	constructor(registry: StateRegistry, key: String, valueProvider: () -> Any?) {
		first = registry
		second = key
		third = valueProvider
	}
	
	constructor(handle: k0_2, callbacks: ArrayList<CaptureCallback>, callbackTarget: CaptureCallbacks) {
		third = handle
		first = callbacks
		second = callbackTarget
	}
	
	/**
	 * Settings start from Defaults with count 0; the SizedBuffer is built with 12.
	 */
	constructor() {
		first = ObjectCache()
		val settings = Settings()
		settings.primary = Defaults.primary
		settings.secondary = Defaults.secondary
		settings.count = 0
		second = settings
		third = SizedBuffer(12)
	}
}
