/*
 * Implements six interfaces in one class, and each overridden method branches on the constructor's
 * priority. One method applies or inverts the sRGB transfer curve. Another reads transport
 * contexts from SQLite, encodes session events, or returns fixed values. A third adjusts a text
 * selection to word or paragraph boundaries, and the last picks a registrar factory. The methods
 * share no mutable state, so they can be called in any order; priority values a method does not
 * list fall to its else branch.
 */
package app.editor

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import androidx.datastore.preferences.protobuf.l_2
import arch.Mapper
import camera.CaptureConstants
import camera.CaptureDefaults
import camera.RestrictedContainer
import colorspace.TransferFunction
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.UiComponents
import encoding.PriorityMapping
import persistence.DatabaseFunction
import registry.ComponentContext
import registry.InstanceFactory
import selectionlayout.SelectionLayout
import serialization.SessionEventEncoder
import session.SessionEvent
import text.TextLayoutResult2
import textutil.BreakFinder
import transport.PayloadTransformer
import transportcontext.TransportContexts
import java.nio.charset.Charset
import java.util.ArrayList

class MultiStrategy(
    val priority: Int
) : SelectionAdjustment, DatabaseFunction, PayloadTransformer, InstanceFactory, TransferFunction, Mapper
{

    // Case 8 encodes a linear component with the sRGB curve, case 9 decodes it
    override fun transferCurve(unboundedColorComponent: Double): Double = when (priority) {
        // Encoding: magnitudes at or above the threshold become pow(m, 0.41667) minus 0.05213,
        // divided by 0.94787; smaller ones are divided by 0.07740. For example, 0.5 gives 0.7492
        // minus 0.0521 = 0.6971, and 0.6971 / 0.9479 ≈ 0.735.
        8 -> {
            // The curve is evaluated on the magnitude so that negative, out-of-range components
            // mirror the positive curve.
            var magnitude = if (unboundedColorComponent < 0.0) -unboundedColorComponent else unboundedColorComponent
            val divisor: Double
            if (magnitude >= 0.0031308049535603718) {
                magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                divisor = 0.9478672985781991
            } else {
                // Below the threshold the curve is linear: 0.001 / 0.07740 ≈ 0.0129.
                divisor = 0.07739938080495357
            }
            // copySign restores the input's sign, so -0.5 encodes to about -0.735.
            Math.copySign(magnitude / divisor, unboundedColorComponent)
        }
        9 -> {
            val magnitude = if (unboundedColorComponent < 0.0) -unboundedColorComponent else unboundedColorComponent
            // Decoding inverts case 8: 0.5 becomes (0.5 * 0.94787 + 0.05213)^2.4 = 0.52607^2.4 ≈
            // 0.214. Inputs below 0.04045 are only scaled by 0.07740.
            Math.copySign(
                if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                else magnitude * 0.07739938080495357,
                unboundedColorComponent
            )
        }
        else -> unboundedColorComponent
    }

    // Callers must pass a receiver of the type that their case casts to, or a ClassCastException
    // is thrown.
    override fun apply(receiver: Any?): Any? = when (priority) {
        3 -> {
            receiver as SQLiteDatabase
            // The join with events together with distinct yields each transport context that has
            // at least one event, once.
            receiver.rawQuery(
                "SELECT " +
                    "distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, " +
                    "events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ).use { cursor ->
                ArrayList<Any?>().also { arrayList ->
                    while (cursor.moveToNext()) {
                        // Columns are read by their position in the SELECT: 1 is the backend name,
                        // 2 the priority and 3 the extras.
                        val aRepository = TransportContexts.builder()
                        aRepository.setBackendName(cursor.getString(1))
                        aRepository.priority = PriorityMapping.fromInt(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // A NULL extras column stays null. Otherwise the text is Base64-decoded
                        // with default flags, and malformed text throws IllegalArgumentException.
                        aRepository.extras = if (string == null) null else Base64.decode(string, 0)
                        arrayList.add(aRepository.build())
                    }
                }
            }
        }

        4 -> {
            // The encoder's string output is turned into UTF-8 bytes.
            SessionEventEncoder.shared.encode(receiver as SessionEvent).toByteArray(Charset.forName("UTF-8"))
        }

        22 -> true
        23 -> null
        // Gives true only when the list holds a Boolean true element.
        25 -> (receiver as List<*>).contains(true)
        27 -> {
            // The mode value is read and discarded, and the result is always false.
            CaptureConstants.mode
            false
        }

        else -> {
            // As in case 27, the read value is discarded and false is returned.
            CaptureDefaults.mode
            false
        }

    }

    // Priorities 0 and 1 snap the whole selection to word or paragraph boundaries. Any other
    // priority adjusts only the handle being dragged, starting from the previous selection.
    override fun updateSelection(layout: SelectionLayout): Selection2 {
        return when (priority) {
            0 -> UiComponents.buildSelectionRange(layout, Boundaries.word)
            1 -> UiComponents.buildSelectionRange(layout, Boundaries.paragraph)
            else -> {
                var sel = layout.previousSelection as Selection2?
                if (sel == null) {
                    // Without a previous selection, the result falls back to word boundaries.
                    sel = UiComponents.buildSelectionRange(layout, Boundaries.word)
                } else {
                    val end = sel.end
                    val start = sel.start
                    val handles = layout.currentInfo as l_2
                    // The focus is the edge that belongs to the moved handle: start when the start
                    // handle is dragged, otherwise end.
                    val focus = if (layout.isStartHandle) start else end
                    val resolvedFocus = UiComponents.resolveCaretOffset(layout, handles, focus)
                    // Nothing to do while the moved handle stays on the same position
                    if (resolvedFocus != focus) {
                        val newStart = if (layout.isStartHandle) resolvedFocus else start
                        val newEnd = if (layout.isStartHandle) end else resolvedFocus
                        // Crossing status 1 always marks the handles as crossed; status 3 marks
                        // them only when the new start offset lies after the new end.
                        val crossed = layout.crossStatus() == 1 ||
                            layout.crossStatus() == 3 && newStart.offset > newEnd.offset
                        sel = Selection2(newStart, newEnd, crossed)

                        val handles = layout.currentInfo as l_2
                        val edgeStart = sel.start
                        val edgeEnd = sel.end

                        // Only a collapsed selection or one spanning exactly an edge is adjusted further
                        if (edgeStart.selectableId == edgeEnd.selectableId) {
                            // Within one selectable, only a collapsed selection, where start
                            // equals end, is adjusted further.
                            if (edgeStart.offset != edgeEnd.offset) return sel
                        } else {
                            val checkEdge = if (sel.handlesCrossed) edgeStart else edgeEnd
                            // Across selectables, the selection goes on only if the edge checked
                            // here sits at offset 0. The opposite edge must also equal the text
                            // length of the layout in handles.e.
                            if (checkEdge.offset != 0) return sel

                            val finalOffset = if (sel.handlesCrossed) edgeEnd else edgeStart
                            if ((handles.e as TextLayoutResult2).layoutInput.text.text.length != finalOffset.offset) return sel
                        }

                        val lastVisualText = (handles.e as TextLayoutResult2).layoutInput.text.text
                        val prevSel = layout.previousSelection as Selection2?
                        val isStartAnchor = layout.isStartHandle

                        // The snap needs a previous selection and non-empty text; otherwise the
                        // selection built above is returned as is.
                        if (prevSel != null && lastVisualText.isNotEmpty()) {
                            val boundedSelection = (handles.e as TextLayoutResult2).layoutInput.text.text
                            val selectionOffset = handles.b
                            val edgeOffset = boundedSelection.length

                            // At offset 0 the moved edge is mapped to the following break.
                            // Dragging the start marks the result crossed, and dragging the end
                            // marks it uncrossed.
                            sel = if (selectionOffset == 0) {
                                val edgeBidiRun = BreakFinder.findFollowingBreak(0, boundedSelection)
                                if (isStartAnchor) {
                                    sel.copy(start = UiComponents.mapOffsetToSegment(sel.start, handles, edgeBidiRun), handlesCrossed = true)
                                } else {
                                    sel.copy(end = UiComponents.mapOffsetToSegment(sel.end, handles, edgeBidiRun), handlesCrossed = false)
                                }
                            } else if (selectionOffset == edgeOffset) {
                                // At the text end the preceding break is used, and the crossed
                                // flags are the reverse of the offset-0 case.
                                val edgeBidiRun = BreakFinder.findPrecedingBreak(edgeOffset, boundedSelection)
                                if (isStartAnchor) {
                                    sel.copy(start = UiComponents.mapOffsetToSegment(sel.start, handles, edgeBidiRun), handlesCrossed = false)
                                } else {
                                    sel.copy(end = UiComponents.mapOffsetToSegment(sel.end, handles, edgeBidiRun), handlesCrossed = true)
                                }
                            } else {
                                val isInternalThreshold = prevSel.handlesCrossed
                                // Inside the text, the break direction comes from the moved handle
                                // and the previous crossed flag. A start handle with an uncrossed
                                // previous selection looks backward, while the same handle with a
                                // crossed one looks forward. The previous crossed flag is kept.
                                val edgeBidiRun = if (isStartAnchor != isInternalThreshold) {
                                    BreakFinder.findPrecedingBreak(selectionOffset, boundedSelection)
                                } else {
                                    BreakFinder.findFollowingBreak(selectionOffset, boundedSelection)
                                }

                                if (isStartAnchor) {
                                    sel.copy(start = UiComponents.mapOffsetToSegment(sel.start, handles, edgeBidiRun), handlesCrossed = isInternalThreshold)
                                } else {
                                    sel.copy(end = UiComponents.mapOffsetToSegment(sel.end, handles, edgeBidiRun), handlesCrossed = isInternalThreshold)
                                }
                            }
                        }
                    }
                }
                sel
            }
        }
    }

    override fun create(componentContext: ComponentContext): Any {
        // Any context that is not a RestrictedContainer throws ClassCastException before any
        // factory runs.
        val context = componentContext as RestrictedContainer
        // Priorities 12 to 16 each choose one registrar factory, and any other value uses b.
        return when (priority) {
            12 -> FirebaseSessionsRegistrar.f(context)
            13 -> FirebaseSessionsRegistrar.e(context)
            14 -> FirebaseSessionsRegistrar.d(context)
            15 -> FirebaseSessionsRegistrar.c(context)
            16 -> FirebaseSessionsRegistrar.a(context)
            else -> FirebaseSessionsRegistrar.b(context)
        }
    }
}
