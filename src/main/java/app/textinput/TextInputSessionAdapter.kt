/*
 * Implements the text input service by routing calls through an attached modifier node. Start and
 * stop both go through launchInputJob, which runs a session coroutine undispatched in the node's
 * scope and keeps its job so disposeSession can cancel it. Editor updates are written into the
 * current session held in state: layout data into a lock-guarded input state, a rounded cursor
 * rect, and new values pushed to live connections and the input method manager. Nothing happens
 * until modifierNode is set. Only the node that is set may clear it.
 */
package app.textinput

import android.graphics.Rect
import android.view.View
import app.animation.AnimationTarget
import app.coroutines.ChannelBuffer
import app.coroutines.FlowBuilder
import app.coroutines.PointerInputModifier
import app.editor.commands.CommandSink
import app.animation.SessionCoroutine
import app.flow2.CoroutineBlock
import app.functions.ScaffoldHost
import app.productui2.ImeConfig
import app.productui2.ImeState
import app.productui2.TextFieldValue
import app.productui2.TextInputService
import app.review2.ImeOptions
import app.ui.compose.readCompositionLocal
import extraction.ExtractedTexts
import flags.DebugFlags
import geometry.Bounds
import helpers.CoroutineHelpers
import inputstart.TextInputStart
import jobcontrol.ContinuationHandle
import jobcontrol.StartMode
import mathutils.MathUtils
import overflow.BufferOverflow
import text.TextLayoutResult2
import text.TextRangeUtils

/**
 * Text input service that runs its input sessions on the attached text input modifier node.
 */
class TextInputSessionAdapter() : TextInputService {
    /**
     * Node that hosts the sessions. While it is null, start, stop and the keyboard calls do
     * nothing.
     */
    var modifierNode: LegacyTextInputNode? = null
    /**
     * Handle of the most recently launched session. disposeSession cancels it and clears it.
     */
    var job: ContinuationHandle? = null

    /**
     * Current session. The update methods do nothing while it is null.
     */
    var state: HairType? = null
    /**
     * Debug buffer that ensureChannel creates lazily and then caches.
     */
    var channel: ChannelBuffer? = null

    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeConfig,
        onEditCommand: CommandSink,
        onImeActionPerformed: AnimationTarget,
    ) {
       // Starting bundles the value, the IME options and both callbacks into one start request for
       // the session.
       return launchInputJob(
            TextInputStart(
                value,
                this,
                imeOptions,
                onEditCommand,
                onImeActionPerformed,
                3,
            )
        )
    }

    override fun stopInput() {
      // Stopping takes the same path with no start request.
      return launchInputJob(
            inputStart = null
        )
    }

    fun launchInputJob(
        inputStart: TextInputStart?,
    ) {
        val modifier = modifierNode ?: return
        val sessionBlock = SessionCoroutine(inputStart, this, modifier, null, 18)
        // Only a node that is attached has a scope to run the session in.
        job = if (modifier.isAttached) {
            CoroutineHelpers.launch(
                modifier.coroutineScope(),
                null,
                StartMode.UNDISPATCHED,
                CoroutineBlock(modifier, sessionBlock, null, 3),
                1
            )
        } else {
            // When the node is detached, the job becomes null and the reference to the earlier job
            // is dropped.
            null
        }
    }

    override fun disposeSession() {
        // After this, a second dispose does nothing. The channel is closed only when ensureChannel
        // returns one.
        job?.cancel(null)
        job = null
        (ensureChannel() as ChannelBuffer?)?.close()
    }

    fun ensureChannel(): FlowBuilder? {
        if (channel != null) return channel

        // When debug flags are off, no buffer is ever created and callers get null.
        if (!DebugFlags.enabled) return null
        channel = PointerInputModifier.createBuffer(2, BufferOverflow.DROP_LATEST)
        return channel
    }

    override fun showSoftwareKeyboard() {
        val input = modifierNode
        if (input != null) {
            // When no focusable is provided, both keyboard calls silently do nothing.
            val focus = input.readCompositionLocal(ScaffoldHost.focusableLocal)
            focus?.requestFocus()
        }
    }

    override fun hideSoftwareKeyboard() {
        val input = modifierNode
        if (input != null) {
            val focus = input.readCompositionLocal(ScaffoldHost.focusableLocal)
            focus?.releaseFocus()
        }
    }

    override fun updateInputState(
        state: TextFieldValue,
        previousState: ImeState,
        textLayoutResult: TextLayoutResult2,
        imeOptions: ImeOptions,
        cursorRect: Bounds,
        editorBoundsInWindow: Bounds,
    ) {
        val session = this.state
        if (session != null) {
            val inputState = session.inputState
            // All five fields are written under one lock, so a reader never sees a mix of old and
            // new layout data. Listeners are notified only when monitoring is on or an immediate
            // update was requested.
            synchronized(inputState.lock) {
                inputState.textFieldValue = state
                inputState.imeState = previousState
                inputState.textLayoutResult = textLayoutResult
                inputState.cursorRect = cursorRect
                inputState.editorBoundsInWindow = editorBoundsInWindow
                if (inputState.monitorEnabled || inputState.immediateRequested) {
                    inputState.notifyUpdate()
                }
            }
        }
    }

    override fun updateCursorRect(rect: Bounds) {
        val session = state
         if (session != null) {
             // Float bounds are rounded to whole pixels for the platform Rect.
             session.cursorRect = Rect(
                 MathUtils.roundToInt(rect.left),
                 MathUtils.roundToInt(rect.top),
                 MathUtils.roundToInt(rect.right),
                 MathUtils.roundToInt(rect.bottom)
             )
            // When no connection exists, the view is asked to scroll the cursor into sight. It
            // gets a copy, so the stored rect is left unchanged.
            if (session.connections.isEmpty()) {
                session.cursorRect?.let {
                    session.view.requestRectangleOnScreen(Rect(it))
                }
            }
        }
    }

    override fun updateEditingState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        val session = state
        if (session != null) {
            // Both flags are computed before session.value is overwritten, because they compare
            // against the previous session value.
            val hasNewSelectionRange = !TextRangeUtils.sameRange(session.value.selection, newValue.selection)
            val hasNewCompositionRange = session.value.composition != newValue.composition

            session.value = newValue

            // Connections are held as weak references. Cleared ones are skipped.
            session.connections.forEach { connection ->
                connection.get()?.run {
                    this.value = newValue
                }
            }

            // Drop the layout state recorded for the previous value.
            val inputState = session.inputState
            synchronized(inputState.lock) {
                inputState.textFieldValue = null
                inputState.imeState = null
                inputState.textLayoutResult = null
                inputState.cursorRect = null
                inputState.editorBoundsInWindow = null
            }

            // When the value is unchanged, the IME only hears about a selection or composition
            // change. A missing composition is sent as -1. For example, moving the selection from
            // (2,2) to (5,5) with no composition sends (5, 5, -1, -1).
            if (oldValue == newValue) {
                if (hasNewSelectionRange || hasNewCompositionRange) {
                    val host = session.host
                    host.inputMethodManager().updateSelection(
                        host.view as View,
                        TextRangeUtils.selectionStart(newValue.selection),
                        TextRangeUtils.selectionEnd(newValue.selection),
                        session.value.composition?.let { TextRangeUtils.selectionStart(it.packedValue) } ?: -1,
                        session.value.composition?.let { TextRangeUtils.selectionEnd(it.packedValue) } ?: -1,
                    )
                }
                return
            }

            // Because && binds tighter than ||, input restarts when the text changed, or when the
            // selection is the same but the composition differs.
            if (oldValue != null &&
                (oldValue.annotatedString.text != newValue.annotatedString.text ||
                        TextRangeUtils.sameRange(oldValue.selection, newValue.selection) &&
                        oldValue.composition != newValue.composition)
            ) {
                val host = session.host
                host.inputMethodManager().restartInput(host.view as View)
                return
            }

            // The remaining case is a selection-only change or a null oldValue. Each active
            // connection gets the value, the extracted text if it monitors it, and then the
            // selection.
            session.connections.forEach { connectionWeakRef ->
                connectionWeakRef.get()?.run {
                    val current = session.value
                    val host = session.host
                    if (this.isActive) {
                        this.value = current
                        if (this.isMonitoringExtractedText) {
                            val token = this.extractedTextToken
                            val extractedText = ExtractedTexts.toExtractedText(current)
                            host.inputMethodManager().updateExtractedText(host.view as View, token, extractedText)
                        }
                        val composition = current.composition
                        host.inputMethodManager().updateSelection(
                            host.view as View,
                            TextRangeUtils.selectionStart(current.selection),
                            TextRangeUtils.selectionEnd(current.selection),
                            composition?.let { TextRangeUtils.selectionStart(it.packedValue) } ?: -1,
                            composition?.let { TextRangeUtils.selectionEnd(it.packedValue) } ?: -1,
                        )
                    }
                }
            }
        }
    }

    fun clearModifierNode(modifier: LegacyTextInputNode) {
        // Comparison is by identity, so a node can only clear its own registration. Any other node
        // makes check throw IllegalStateException.
        check(modifierNode === modifier) {
            "Expected textInputModifierNode to be $modifier but was $modifierNode"
        }
        modifierNode = null
    }

}
