/*
 * Keeps three untyped slots, first, second and third, whose meaning depends on which constructor
 * filled them, and each method casts them back to the types its own constructor stored. The
 * connectivity constructor registers a network callback whose results onConnectivityChange writes
 * into a shared state, and isOnline and shutdown work on the same slots. The frame constructor
 * backs enqueue and dequeue, a buffer of at most three images. The logger constructor backs
 * logEvent, which blocks until onEvent reports the matching event. A method called on an instance
 * built by another constructor fails its casts.
 */
package app.data

// The members of NetworkMonitor's other roles (R8 merged them into it: SDK, camera, crash-reporting, reflection and
// repository internals), moved here verbatim so that NetworkMonitor builds as the OnSkinDatabase DAO; out of the build.

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import camerainterop.FrameRemoveCallback
import cameracapture.ExposureState
import cameracapture.FocusState
import cameracapture.WhiteBalanceState
import cameraimage.FrameImage
import captureinfo.CaptureResultFrameInfo
import classfinding.ClassFinder
import classresolving.ClassResolver
import crashanalytics.EventLogger
import crashanalytics.EventReceiver
import crashlogging.CrashLog
import integrations.OriginEventLogger
import netcallbacks.ConnectivityCallback
import netobserver.ConnectivityObserver
import systemcallbacks.ConnectivityState
import typedescriptors.Classifier
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntRange

class NetworkMonitorRest : EventReceiver, EventLogger, ConnectivityObserver {
	companion object {
		
		@JvmStatic
		fun onConnectivityChange(monitor: NetworkMonitor, network: Network, isOnline: Boolean) {
			// Takes the manager and state from the monitor's first and second slots; anyOnline
			// becomes true at the first network with internet and stays false when there are no
			// networks.
			val allNetworks = (monitor.first as ConnectivityManager).allNetworks
			var anyOnline = false
			for(candidate in allNetworks) {
				// The changed network reports its new state, the others are queried
				val online = if(candidate == network) {
					isOnline
				} else {
					val networkCapabilities = (monitor.first as ConnectivityManager).getNetworkCapabilities(candidate)
					networkCapabilities != null &&
					networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
				}
				if(online) {
					anyOnline = true
					break
				}
			}
			val state = monitor.second as ConnectivityState
			// The state is written under its own lock; once its target reference is cleared,
			// shutdown is called on it instead of storing the result.
			synchronized(state) {
				if(state.targetReference.get() != null) {
					state.online = anyOnline
				} else {
					state.shutdown()
				}
			}
		}
	}
	
	@JvmField
	val first: Any?
	
	@JvmField
	val second: Any?
	
	@JvmField
	var third: Any? = null
	
	constructor(bytes: ByteArray?, firstString: String?, secondString: String?) {
		first = bytes
		second = firstString
		third = secondString
	}
	
	/**
	 * Removes the tail, which holds the oldest frame because enqueue adds at the head; on an empty
	 * deque removeLast throws NoSuchElementException.
	 */
	fun dequeue(): Any? {
		synchronized(second!!) {
			return (first as ArrayDeque<*>).removeLast()
		}
	}
	
	fun enqueue(image: FrameImage) {
		val imageInfo = image.imageInfo()
		var removed: Any? = null
		val captureResult = if(imageInfo is CaptureResultFrameInfo) imageInfo.captureResult else null
		// Frames are kept only once focus, exposure and white balance have settled
		if(captureResult!!.afState() != FocusState.LOCKED_FOCUSED && captureResult.afState() != FocusState.PASSIVE_FOCUSED
			|| (captureResult.aeState() != ExposureState.CONVERGED || captureResult.awbState() != WhiteBalanceState.CONVERGED)) {
			third as FrameRemoveCallback?
			image.close()
			return
		}
		// With three frames held the oldest is taken out before the new one goes in, so at most
		// three are kept: holding C, B, A with C newest, adding D leaves D, C, B and removes A.
		synchronized(second!!) {
			if((first as ArrayDeque<FrameImage>).size >= 3) {
				removed = dequeue()
			}
			(first as ArrayDeque<FrameImage>).addFirst(image)
		}
		// The evicted frame is closed outside the lock, and only when a remove callback was
		// supplied.
		if((third as FrameRemoveCallback?) != null && removed != null) {
			(removed as FrameImage).close()
		}
	}
	/**
	 * True as soon as any network reports the internet capability, false when none does or there
	 * are no networks.
	 */
	override fun isOnline(): Boolean {
		val connectivityManager = first as ConnectivityManager
		val allNetworks = connectivityManager.allNetworks
		for(network in allNetworks) {
			val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
			if(networkCapabilities != null &&
				networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
				return true
			}
		}
		return false
	}
	
	/**
	 * The latch exists only while logEvent is waiting, so an "_ae" event at any other time is
	 * ignored.
	 */
	override fun onEvent(bundle: Bundle, name: String?) {
		val latch = third as CountDownLatch?
		if(latch != null && "_ae" == name) {
			latch.countDown()
		}
	}
	
	/**
	 * The lock on second lets only one call wait at a time. The latch is created before the event
	 * is sent, so a callback that arrives during that call still counts down. The wait is capped
	 * at 500 ms, and third is cleared afterwards so later events find no latch.
	 */
	override fun logEvent(bundle: Bundle) {
		synchronized(second!!) {
			val logger = CrashLog.instance
			logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
			third = CountDownLatch(1)
			(first as OriginEventLogger).logEvent(bundle)
			logger.debug("Awaiting app exception callback from Analytics...")
			try {
				if((third as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
					logger.debug("App exception callback received from Analytics listener.")
				} else {
					logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
				}
			} catch(e: InterruptedException) {
				Log.e(
					"FirebaseCrashlytics",
					"Interrupted while awaiting app exception callback from Analytics listener.", null
				)
			}
			third = null
		}
	}
	
	/**
	 * Unregisters the callback that the connectivity constructor stored in third.
	 */
	override fun shutdown() {
		(first as ConnectivityManager).unregisterNetworkCallback(third as ConnectivityCallback)
	}
	
	constructor(kotlinClassFinder: ClassFinder, resolver: ClassResolver) {
		first = resolver
		second = kotlinClassFinder
		third = ConcurrentHashMap<Any, Any>()
	}
	
	/**
	 * second is a fresh object used only as the lock for logEvent; third starts null until a call
	 * is in progress.
	 */
	constructor(logger: OriginEventLogger) {
		val unit = TimeUnit.MILLISECONDS
		second = Any()
		first = logger
	}
	
	constructor() {
		first = WeakHashMap<Any, Any>()
		second = WeakHashMap<Any, Any>()
		third = WeakHashMap<Any, Any>()
	}
	
	/**
	 * second is the lock object for both enqueue and dequeue.
	 */
	constructor(removeCallback: FrameRemoveCallback?) {
		second = Any()
		first = ArrayDeque<FrameImage>(3)
		third = removeCallback
	}
	
	constructor(argumentRange: IntRange, unboxParameters: Array<List<*>?>, method: Method?) {
		first = argumentRange
		second = unboxParameters
		third = method
	}
	
	constructor(classifierDescriptor: Classifier, arguments: List<*>, outer: NetworkMonitor?) {
		first = classifierDescriptor
		second = arguments
		third = outer
	}
	
	/**
	 * The callback is stored in third before registration so that shutdown can later unregister
	 * it.
	 */
	constructor(connectivityManager: ConnectivityManager, state: ConnectivityState) {
		first = connectivityManager
		second = state
		val networkCallback = ConnectivityCallback(this, 2)
		third = networkCallback
		connectivityManager.registerNetworkCallback(
			NetworkRequest.Builder()
				.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
				.build(),
			networkCallback
		)
	}
}
