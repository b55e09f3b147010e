package barcode2

/** What a barcode look-up in a camera frame yields; FoundResult (format + displayed value) is the found case. */
interface PointerData
