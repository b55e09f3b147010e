package amplitude.identity

/**
 * An R8-merged class of this package that several parts hold (brand and certification sources, a work launcher,
 * BillingManager). Only its type is used by the files in the build so far; its members come in with their callers.
 */
class BarcodeUploader
