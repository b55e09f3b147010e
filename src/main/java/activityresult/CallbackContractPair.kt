/*
 * Holds a result callback together with its contract object.
 */
package activityresult

import node.NodeChainKt

class CallbackContractPair(
    val callback: ResultCallback,
    val contract: NodeChainKt
)
