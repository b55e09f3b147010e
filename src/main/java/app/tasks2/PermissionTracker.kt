package app.tasks2

import coroutine3.SuspendLambda
import app.dispatch4.AppHelpers
import kotlin.jvm.functions.Function2

/**
 * Sends one permission or notification analytics event per run, picked by kind. 0 sends the
 * location permission result, 1 the notifications screen switch, and any other kind the system
 * notification result.
 */
class PermissionTracker(
    private val owner: TrackingRepository,
    private val granted: Boolean,
    completion: Continuation2?,
    private val kind: Int
) :
    SuspendLambda(0x2, completion), Function2<Any?, Any?, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind) {
        0 -> PermissionTracker(owner, granted, completion, 0)
        // Kinds above 1, and negative kinds, all become 2 in the copy.
        1 -> PermissionTracker(owner, granted, completion, 1)
        else -> PermissionTracker(owner, granted, completion, 2)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation2) as PermissionTracker).invokeSuspend(Unit)
        1 -> (create(p1, p2 as Continuation2) as PermissionTracker).invokeSuspend(Unit)
        else -> (create(p1, p2 as Continuation2) as PermissionTracker).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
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
                    // track is called as a plain function, so the branch finishes in one pass and
                    // returns Unit.
                    label = 1
                    // The grant is reported as "yes" or "no" under the key "result".
                    locationTracker.sender.track(TrackedEvent("Location_permission", EventParams.of("result", if (granted) "yes" else "no")))
                    if (Unit == suspended) {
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
                    // Unlike the other two kinds, this one uses the key "switcher" and the values
                    // "on" and "off".
                    notificationTracker.sender.track(TrackedEvent("Screen: Notifications", EventParams.of("switcher", if (granted) "on" else "off")))
                    if (Unit == suspended) {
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
                    // Shares the owner's notificationTracker with kind 1 but sends a separate
                    // event name with "yes" or "no" under the key "result".
                    notificationTracker.sender.track(TrackedEvent("System_notification", EventParams.of("result", if (granted) "yes" else "no")))
                    if (Unit == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
