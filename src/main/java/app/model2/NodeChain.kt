package app.model2

import app.chain.ChainItem

/** The node chain that starts at [item]: the item itself, as no caller links items further. */
fun toNodeChain(item: ChainItem): List<ChainItem> = listOf(item)
