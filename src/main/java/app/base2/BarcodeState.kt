package app.base2

/**
 * The barcode detection state (Initial, BoundaryOverLap, OutOfBoundary, PerfectMatch): the states name
 * it BarcodeState, their users [BaseHolder].
 */
typealias BarcodeState = BaseHolder
