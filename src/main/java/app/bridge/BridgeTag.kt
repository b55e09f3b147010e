package app.bridge

/**
 * A tag a bridge call carries; [NoopTag] is the one that marks nothing.
 */
interface BridgeTag
