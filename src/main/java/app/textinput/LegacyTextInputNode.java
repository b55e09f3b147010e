/*
 * Modifier node that links a text field to a TextInputSessionAdapter while attached. On attach it
 * registers itself as the adapter's modifierNode, and on detach it asks the adapter to clear that
 * registration. It also records its latest layout coordinates in observable Compose state, where
 * LocalToScreenAction reads them.
 */
package app.textinput;

import app.editor.commands.FocusState;

import app.editor.TextFieldController;

import app.fold.PointerInputModifierNode;

import node.AppComponent;
import androidx.compose.ui.layout.LayoutCoordinates;
import node.LifecycleOwner;
import node.PositionAwareNode;

import runtime.ComposeRuntimeHelper;
import runtime.ComposerKey;
import androidx.compose.runtime.MutableState;

public final class LegacyTextInputNode extends PointerInputModifierNode implements LifecycleOwner, PositionAwareNode, AppComponent {

    public TextInputSessionAdapter serviceAdapter;

    public FocusState focusState;

    public TextFieldController textFieldController;

    /**
     * Holds null until the first onPositioned call, so readers must handle missing coordinates.
     */
    public final MutableState coordinatesState = ComposeRuntimeHelper.createState(null, ComposerKey.DEFAULT);

    public LegacyTextInputNode(TextInputSessionAdapter textInputSessionAdapter, FocusState focusState, TextFieldController textFieldController) {
        this.serviceAdapter = textInputSessionAdapter;
        this.focusState = focusState;
        this.textFieldController = textFieldController;
    }

    @Override
    public final void onAttach() {
        TextInputSessionAdapter textInputSessionAdapter = this.serviceAdapter;
        // Only one node may be registered with an adapter at a time; a second attach before the
        // first detach throws.
        if (textInputSessionAdapter.modifierNode != null) {
            throw new IllegalStateException("Expected textInputModifierNode to be null");
        }
        // This registration must stay paired with clearModifierNode in onDetach, or the next attach will
        // throw.
        textInputSessionAdapter.modifierNode = this;
    }

    @Override
    public final void onDetach() {
        this.serviceAdapter.clearModifierNode(this);
    }

    @Override
    public final void onPositioned(LayoutCoordinates layoutCoordinatesNode) {
        // Each layout pass overwrites the stored coordinates, so readers see the most recent
        // position.
        this.coordinatesState.setValue(layoutCoordinatesNode);
    }
}
