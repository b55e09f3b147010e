/*
 * Records one analytics event about a permission answer or a notification switch, chosen by kind,
 * as a two-argument suspend lambda bound to a TrackingRepository and a granted flag. invoke copies
 * the instance through create with the caller's continuation and runs it with a successful Unit
 * result; invokeSuspend then sends the event on that first run. Kind 0 reports location permission
 * through the location tracker. Kind 1 reports the notifications screen switch, and any other kind
 * the system notification answer, both through the notification tracker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")
package app.tasks2

import coroutine3.SuspendLambda
import continuations.Continuation2
import events.EventParams
import events.TrackedEvent
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.dispatch4.AppHelpers
import kotlin.jvm.functions.Function2

internal class PermissionTracker(
    private val owner: TrackingRepository,
    private val granted: Boolean,
    completion: Continuation2<Any?>?,
    private val kind: Int
) :
    SuspendLambda(0x2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run and 1 once the event is sent; a resume at any other value throws
     * IllegalStateException.
     */
    private var label: Int = 0

    /**
     * The copy keeps owner, granted and kind but takes the new completion; an out-of-range kind
     * such as 5 is turned into 2, which invokeSuspend handles through its else branch anyway.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> = when (kind) {
        0 -> PermissionTracker(owner, granted, completion as Continuation2<Any?>, 0)
        1 -> PermissionTracker(owner, granted, completion as Continuation2<Any?>, 1)
        else -> PermissionTracker(owner, granted, completion as Continuation2<Any?>, 2)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // p1 is passed to create but not used there, so the event depends only on the constructor
        // fields.
        0 -> (create(p1, p2 as Continuation2<*>) as PermissionTracker).invokeSuspend(Result.success(Unit))
        1 -> (create(p1, p2 as Continuation2<*>) as PermissionTracker).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation2<*>) as PermissionTracker).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(result))
                    }
                } else {
                    (AppHelpers.throwIfFailure(result))
                    val locationTracker = owner.locationTracker
                    label = 1
                    // The track result is not inspected, so the first run returns Unit once the
                    // event is handed to the sender; granted true is reported as result=yes and
                    // false as result=no.
                    locationTracker.sender.track(TrackedEvent("Location_permission", EventParams.of("result", if (granted) "yes" else "no")))
                    if ((Unit as Any) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(result))
                    }
                } else {
                    (AppHelpers.throwIfFailure(result))
                    val notificationTracker = owner.notificationTracker
                    label = 1
                    // Unlike the other two kinds, the flag goes under the key switcher as on or
                    // off rather than under result as yes or no.
                    notificationTracker.sender.track(TrackedEvent("Screen: Notifications", EventParams.of("switcher", if (granted) "on" else "off")))
                    if ((Unit as Any) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        (AppHelpers.throwIfFailure(result))
                    }
                } else {
                    (AppHelpers.throwIfFailure(result))
                    val notificationTracker = owner.notificationTracker
                    label = 1
                    notificationTracker.sender.track(TrackedEvent("System_notification", EventParams.of("result", if (granted) "yes" else "no")))
                    if ((Unit as Any) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
