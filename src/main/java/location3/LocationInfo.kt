package location3

/**
 * What the location lookup knows: current coordinates with their place, or whether a cached one may be used.
 */
interface LocationInfo
