package app.belnolin.merge

/**
 * An item of the scan screen's merged flow; the pipeline collector (SwitchCollector kind 23) lets only these
 * through.
 */
interface MergeItem
