package scan

/** The detected barcode's position box, under the name BarcodePerfectMatchResult uses; the one class is app.boundary.ObjectBoundaryBox. */
typealias ColorValue = app.boundary.ObjectBoundaryBox
