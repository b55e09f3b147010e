package scan

/** The outcome of a product scan, as the scan view model applies it and analytics tracks it. */
interface ScanResult
