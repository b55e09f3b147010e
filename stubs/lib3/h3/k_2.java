// Stands for androidx.compose.ui.node.ComposeUiNode (R8 short name h3.k_2; @PublishedApi internal in Compose ui,
// so written in Java): S is its static Companion field, which compiled layout code reads before using the setters.
package h3;

import androidx.compose.ui.node.ComposeUiNode;

public final class k_2 {
    public static final Object S = ComposeUiNode.Companion;

    private k_2() {
    }
}
