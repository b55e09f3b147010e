package scanning

/**
 * Where the detected barcode lies against the scan area: nothing yet (Initial), partly over its
 * edge (BoundaryOverlap), outside it (OutOfBoundary) or fully inside and read (PerfectMatch).
 */
abstract class Overlap
