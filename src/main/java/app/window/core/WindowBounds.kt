@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ERROR_SUPPRESSION")

package app.window.core

/** A window's bounds as app.window.WindowMetrics keeps them: androidx.window's own Bounds (built from a Rect). */
typealias WindowBounds = androidx.window.core.Bounds
