package marking

/** A marker type with no members (app.marker.EmptyMarker is its one empty instance, MarkerHolder.EMPTY). */
interface Marker
