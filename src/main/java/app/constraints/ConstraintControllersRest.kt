package app.constraints

// The members of ConstraintControllers' other roles (R8 merged them into it: the kotlin-metadata type table and
// WorkManager's constraint controllers), moved here verbatim so that ConstraintControllers builds as the web pages'
// link router (banner and onboarding WebView clients); out of the build.

import app.constraints.controllers.ConstraintCheck
import app.constraints.controllers.MeteredController
import app.constraints.controllers.RoamingController
import app.constraints.controllers.TrackerController
import app.constraints.trackers.TrackerSet
import app.metadata.TypeProto
import app.metadata.TypeTableProto
import app.metadata.UninitializedMessageException
import app.work.WorkLog
import app.work.model.WorkSpecEntry

class ConstraintControllersRest {

    val controllers: List<*>

    /**
     * Builds the type list of [typeTable]; every type from the first nullable index on is made nullable.
     */
    constructor(typeTable: TypeTableProto) {
        var types: List<*> = typeTable.typeList
        // firstNullable is applied only when the lowest bit is set; otherwise the type list is
        // kept unchanged.
        if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            types = types.mapIndexed { index, item ->
                var type = item as TypeProto
                // Example: with firstNullable = 2 and four types, indices 2 and 3 become nullable,
                // while 0 and 1 stay as given.
                if (index >= firstNullable) {
                    val builder = TypeProto.newBuilder(type)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    type = builder.buildPartial()
                    // An entry that is not fully initialized aborts the whole mapping with an
                    // exception.
                    if (!type.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                }
                type
            }
        }
        controllers = types
    }

    /**
     * Builds the constraint controllers backed by the given [trackers].
     */
    constructor(trackers: TrackerSet) {
        // This order is also the order of names in the debug log of areConstraintsMet.
        controllers = listOf(
            TrackerController(trackers.batteryCharging),
            TrackerController(trackers.batteryNotLow, 0.toByte()),
            TrackerController(trackers.storageNotLow, '\u0000'),
            TrackerController(trackers.network, 2),
            TrackerController(trackers.network, 3),
            RoamingController(trackers.network),
            MeteredController(trackers.network)
        )
    }

    /**
     * Returns `true` when no controller constrains [workSpec]; otherwise logs the constraining controllers.
     */
    fun areConstraintsMet(workSpec: WorkSpecEntry): Boolean {
        // A controller counts only if the spec carries its constraint and the tracker's current
        // state violates it.
        val matchingControllers = controllers.filter {
            val controller = it as ConstraintCheck
            controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readState())
        }
        if (matchingControllers.isNotEmpty()) {
            WorkLog.get().debug(
                WORK_CONSTRAINTS_TAG,
                "Work ${workSpec.id} constrained by " +
                        matchingControllers.joinToString(
                            transform = { (it as ConstraintCheck).javaClass.simpleName }
                        )
            )
        }
        // An empty controller list therefore always reports the constraints as met.
        return matchingControllers.isEmpty()
    }

    operator fun get(i: Int): TypeProto {
        // Valid only for the list built from a TypeTableProto; i must be within 0 until its size.
        return controllers[i] as TypeProto
    }

}
