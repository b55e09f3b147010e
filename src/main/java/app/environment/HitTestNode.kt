package app.environment

/**
 * A step of finding the place for the UV index that carries a result (the place found, the place with its
 * UV index, or why no location could be had): a [app.location2.LocationState].
 */
interface HitTestNode : app.location2.LocationState
