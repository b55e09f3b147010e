package app.constraints

import android.net.Uri
import app.constraints.controllers.ConstraintCheck
import app.constraints.controllers.MeteredController
import app.constraints.controllers.RoamingController
import app.constraints.controllers.TrackerController
import app.constraints.trackers.TrackerSet
import app.deeplink.BannerClosed
import app.deeplink.BannerShown
import app.deeplink.Close
import app.deeplink.DeepLinkAction
import app.deeplink.NoAction
import app.deeplink.OnboardingShown
import app.deeplink.Open
import app.deeplink.Purchase
import app.deeplink.ShowPrivacy
import app.deeplink.ShowTerms
import app.deeplink.SignInWithGoogle
import app.metadata.TypeProto
import app.metadata.TypeTableProto
import app.metadata.UninitializedMessageException
import app.work.WorkLog
import app.work.model.WorkSpecEntry

/**
 * The single list holds link prefixes, TypeProto entries or constraint checks, depending on the
 * constructor. Each method casts elements to the type it expects.
 */
class ConstraintControllers {

    val controllers: List<*>

    /**
     * Link prefixes accepted by [isAllowedUri].
     */
    constructor() {
        controllers = listOf("appscheme://", "redirect.example", "app.example")
    }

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

    /**
     * Whether the uri's non-empty scheme, or its non-empty authority, matches one of the allowed link prefixes.
     */
    fun isAllowedUri(uri: Uri): Boolean {
        // A missing part becomes empty and then never matches.
        val scheme = uri.scheme ?: ""
        val authority = uri.authority ?: ""

        return controllers.any { controller ->
            scheme.isNotEmpty() && (controller as String).equals("$scheme://", ignoreCase = true)
        } || controllers.any { controller ->
            authority.isNotEmpty() && (controller as String).equals(authority, ignoreCase = true)
        }
    }

    /**
     * These are substring tests on the whole uri, and the first match wins. For example,
     * "tap_close_banner" in a statistic uri never reaches Close.
     */
    fun parseDeepLink(uri: Uri): DeepLinkAction = when {
        uri.toString().contains("show_terms") -> ShowTerms
        uri.toString().contains("show_privacy") -> ShowPrivacy
        uri.toString().contains("statistic") -> {
            val trackingName = uri.getQueryParameter("amplitude_event_name") ?: ""
            // An unknown or missing event name gives NoAction instead of falling through to the
            // later checks.
            when (trackingName) {
                "show_banner" -> BannerShown(uri.getQueryParameter("banner_id") ?: "")
                "tap_close_banner" -> BannerClosed(uri.getQueryParameter("banner_id") ?: "")
                "show_onboarding" -> OnboardingShown(uri.getQueryParameter(
                    "onboarding_id") ?: "",
                    uri.getQueryParameter("step") ?: ""
                )
                else -> NoAction
            }
        }
        uri.toString().contains("close") -> Close
        uri.toString().contains("purchase") || uri.toString().contains("getpremium") -> {
            // Empty when the uri has no path segment.
            Purchase(uri.lastPathSegment ?: "")
        }
        uri.toString().contains("open") -> {
            Open(uri.getQueryParameter("path") ?: "")
        }
        uri.toString().contains("sign_in_with_google") -> SignInWithGoogle
        else -> NoAction
    }
}
