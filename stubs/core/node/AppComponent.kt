// Stands for androidx.compose.ui.node.CompositionLocalConsumerModifierNode under the name the text-input node
// implements and the scroll target holds (a node that can read composition locals, such as the host view).
package node

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

interface AppComponent : CompositionLocalConsumerModifierNode
