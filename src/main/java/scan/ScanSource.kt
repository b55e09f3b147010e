package scan

/** Where a product scan started (FirstScanSource / SecondScanSource are its kinds), as analytics logs it. */
interface ScanSource
