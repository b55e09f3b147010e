/*
 * A hit-test node that pairs a Place with its UvIndex.
 */
package app.environment

import location3.Place

data class UvFullDataFetched(val place: Place, val uvIndex: UvIndex) : HitTestNode
