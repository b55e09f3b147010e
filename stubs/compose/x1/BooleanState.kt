/* Snapshot State under an app-like name (Kotlin callers only); see x1.f2_2. */
package x1

typealias BooleanState = f2_2
