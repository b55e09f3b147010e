package app.chain

/** An item that app.tasks2.SuspendMapper (kind 2) turns into a node chain (app.model2.toNodeChain). */
interface ChainItem
