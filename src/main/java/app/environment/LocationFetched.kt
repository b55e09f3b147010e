/*
 * A hit-test node that carries a single Place value.
 */
package app.environment

import location3.Place

data class LocationFetched(val place: Place) : HitTestNode
