/*
 * EditorCommandHandler is a single-argument function whose caseIndex selects one of three
 * unrelated jobs, and target, actionCode and flagHolder mean something different in each. With
 * caseIndex 0, actionCode goes through IdFormatter to a command number, which is applied to the
 * EditorState passed in. Such a command moves or collapses the selection, edits through a
 * KeyCommandHandler, or shifts values between the holder's two linked stacks. With caseIndex 1,
 * actionCode is a token, and entries of a SlotIntMap tagged with any other token are unhooked from
 * an ObservingComposition. Any other caseIndex places a MeasuredChild shifted by a ScrollNode's
 * scroll position, clamped to actionCode.
 */
package app.editor.commands

import app.collection.SlotIntMap
import app.collection.SlotMap
import app.editor.EditorState
import app.keys.IdFormatter
import app.layout.MeasuredChild
import app.layout.PlacementContext
import app.placement.PlaceLambda
import app.runtime.DerivedValue
import app.runtime.ObservingComposition
import app.runtime.ScopeRecord
import app.scroll.ScrollNode
import app.textinput.TypeCheckDispatcher
import kotlin.jvm.internal.Ref
import text.TextRangeUtils
import text.input.ActionCode
import text.input.CommitText
import app.productui2.TextFieldValue

// caseIndex 0 runs an editor key command, 1 prunes stale tracked instances, 2 places a scrolled child.
internal class EditorCommandHandler(
    private val target: Any?,
    private val actionCode: Int,
    private val flagHolder: Any?,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * Builds the key-command form: the handler becomes target, the BooleanRef becomes flagHolder
     * and caseIndex is fixed at 0, so this constructor only ever reaches the command branch of
     * invoke.
     */
    constructor(actionCode: Int, handler: KeyCommandHandler, flag: Ref.BooleanRef) :
        this(handler, actionCode, flag, 0)

    /**
     * The argument must be an EditorState for caseIndex 0 and a PlacementContext for caseIndex 2
     * or higher, or the casts below throw ClassCastException. For caseIndex 1 it is only used when
     * it is an ObservingComposition; anything else makes the call do nothing.
     */
    override fun invoke(state: Any?) {
        when (caseIndex) {
            0 -> {
                val e0 = state as EditorState
                val handler = target as KeyCommandHandler
                // The command number e, not actionCode itself, drives the when below; a number
                // with no branch falls to else and nothing happens.
                val e = IdFormatter.format(actionCode)

                // Only commands 45 and 46 assign z; it carries the value they moved so the
                // callback runs after both stacks are already updated.
                var z: TextFieldValue? = null
                when (e) {
                    0 -> {
                        // cursor.text is reset before the empty-text check, so it is cleared even
                        // when the text is empty and the selection is left alone.
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            // When isCollapsedAtStart holds, collapseToEnd is called. Otherwise
                            // the selection collapses to TextRangeUtils.endOf for RTL text and to
                            // startOf for other text, turning a range into a caret on one side.
                            if (TextRangeUtils.isCollapsedAtStart(e0.selection)) {
                                e0.collapseToEnd()
                                Unit
                            } else if (e0.isRtl()) {
                                val e1 = TextRangeUtils.endOf(e0.selection)
                                e0.setSelection(e1, e1)
                            } else {
                                val d2 = TextRangeUtils.startOf(e0.selection)
                                e0.setSelection(d2, d2)
                            }
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            // Mirror of command 0: moveToStart takes the place of collapseToEnd,
                            // and RTL text uses startOf while other text uses endOf.
                            if (TextRangeUtils.isCollapsedAtStart(e0.selection)) {
                                e0.moveToStart()
                                Unit
                            } else if (e0.isRtl()) {
                                val d2 = TextRangeUtils.startOf(e0.selection)
                                e0.setSelection(d2, d2)
                            } else {
                                val e1 = TextRangeUtils.endOf(e0.selection)
                                e0.setSelection(e1, e1)
                            }
                        } else {
                            Unit
                        }
                    }

                    // Commands 2 and 3 share this body, and e decides between selectionValue and
                    // selectionAlt. RTL swaps that choice, so command 2 in RTL and command 3
                    // otherwise both use selectionValue.
                    2, 3 -> {
                        val cursor = e0.cursor
                        cursor.text = null
                        val a2 = e0.value.text
                        if (a2.length > 0) {
                            if (e0.isRtl()) {
                                cursor.text = null
                                val n = if (e == 2) e0.selectionValue() else e0.selectionAlt()
                                // A null from the chosen method leaves the selection unchanged; a
                                // value is converted with toInt and becomes a collapsed caret at
                                // that offset.
                                if (n != null) {
                                    e0.setSelection(n.toInt(), n.toInt())
                                } else {
                                    Unit
                                }
                            } else {
                                cursor.text = null
                                val n = if (e == 2) e0.selectionAlt() else e0.selectionValue()
                                if (n != null) {
                                    e0.setSelection(n.toInt(), n.toInt())
                                } else {
                                    Unit
                                }
                            }
                        } else {
                            Unit
                        }
                    }

                    // Commands 4 to 7 call the move methods directly, without clearing cursor.text
                    // or checking for empty text.
                    4 -> e0.moveUp()
                    5 -> e0.moveDown()
                    6 -> e0.moveRight()
                    7 -> e0.moveLeft()
                    8 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            // Commands 8 and 9 pick the move by text direction: 8 calls moveRight
                            // for RTL text and moveLeft otherwise, and 9 does the reverse.
                            if (e0.isRtl()) {
                                e0.moveRight()
                            } else {
                                e0.moveLeft()
                            }
                        } else {
                            Unit
                        }
                    }

                    9 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            if (e0.isRtl()) {
                                e0.moveLeft()
                            } else {
                                e0.moveRight()
                            }
                        } else {
                            Unit
                        }
                    }

                    // Commands 10 to 13 step by -1 or +1, through offsetBy on layout or
                    // lineOffsetBy on lineLayout, and collapse the selection to the result. Empty
                    // text or a null layout changes nothing, and unlike most branches these leave
                    // cursor.text as it is.
                    10 -> if (e0.value.text.length > 0) {
                        val c2 = e0.layout
                        if (c2 != null) {
                            val f1 = e0.offsetBy(c2, -1)
                            e0.setSelection(f1, f1)
                        } else {
                            Unit
                        }
                    } else {
                        Unit
                    }

                    11 -> if (e0.value.text.length > 0) {
                        val c2 = e0.layout
                        if (c2 != null) {
                            val f1 = e0.offsetBy(c2, 1)
                            e0.setSelection(f1, f1)
                        } else {
                            Unit
                        }
                    } else {
                        Unit
                    }

                    12 -> if (e0.value.text.length > 0) {
                        val i2 = e0.lineLayout
                        if (i2 != null) {
                            val g = e0.lineOffsetBy(i2, -1)
                            e0.setSelection(g, g)
                        } else {
                            Unit
                        }
                    } else {
                        Unit
                    }

                    13 -> if (e0.value.text.length > 0) {
                        val i2 = e0.lineLayout
                        if (i2 != null) {
                            val g = e0.lineOffsetBy(i2, 1)
                            e0.setSelection(g, g)
                        } else {
                            Unit
                        }
                    } else {
                        Unit
                    }

                    14 -> {
                        e0.cursor.text = null
                        // Collapses to offset 0; empty text keeps the current selection.
                        if (e0.value.text.length > 0) e0.setSelection(0, 0) else Unit
                    }

                    15 -> {
                        e0.cursor.text = null
                        val g = e0.value
                        if (g.text.length > 0) {
                            // Command 15 collapses to the text length, e.g. a 5-character text
                            // gives setSelection(5, 5).
                            val length = g.text.length
                            e0.setSelection(length, length)
                        } else {
                            Unit
                        }
                    }

                    // Commands 16 to 18 go through the handler's selectionManager, and copy is
                    // always passed false.
                    16 -> handler.selectionManager.copy(false)
                    17 -> handler.selectionManager.paste()
                    18 -> handler.selectionManager.cut()
                    // Commands 19 to 24 ask ranges for the edit list of one HitResult kind and
                    // apply it through the handler; a null list applies nothing.
                    19 -> e0.ranges(HitResult.deletePrevChar)?.let { handler.apply(it) } ?: Unit
                    20 -> e0.ranges(HitResult.deleteNextChar)?.let { handler.apply(it) } ?: Unit
                    21 -> e0.ranges(HitResult.deletePrevWord)?.let { handler.apply(it) } ?: Unit
                    22 -> e0.ranges(HitResult.deleteNextWord)?.let { handler.apply(it) } ?: Unit
                    23 -> e0.ranges(HitResult.deleteToLineStart)?.let { handler.apply(it) } ?: Unit
                    24 -> e0.ranges(HitResult.deleteToLineEnd)?.let { handler.apply(it) } ?: Unit
                    25 -> {
                        e0.cursor.text = null
                        val g = e0.value
                        if (g.text.length > 0) {
                            // Command 25 selects everything from 0 to the length, e.g. 0 to 7 for
                            // a 7-character text; empty text keeps the current selection.
                            e0.setSelection(0, g.text.length)
                        } else {
                            Unit
                        }
                    }

                    // Commands 26 to 41 repeat earlier moves and then call commit, which runs even
                    // when the move was skipped for empty text. The pairs are 28 to 31 as 10 to
                    // 13, 32 and 33 as 14 and 15, and 36 to 41 as 4 to 9. Commands 26 and 27 call
                    // collapseToEnd and moveToStart without the isCollapsedAtStart and length
                    // checks used by commands 0 and 1.
                    26 -> {
                        e0.collapseToEnd()
                        e0.commit()
                    }

                    27 -> {
                        e0.moveToStart()
                        e0.commit()
                    }

                    28 -> {
                        if (e0.value.text.length > 0) {
                            val c2 = e0.layout
                            if (c2 != null) {
                                val f1 = e0.offsetBy(c2, -1)
                                e0.setSelection(f1, f1)
                            } else {
                                Unit
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    29 -> {
                        if (e0.value.text.length > 0) {
                            val c2 = e0.layout
                            if (c2 != null) {
                                val f1 = e0.offsetBy(c2, 1)
                                e0.setSelection(f1, f1)
                            } else {
                                Unit
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    30 -> {
                        if (e0.value.text.length > 0) {
                            val i2 = e0.lineLayout
                            if (i2 != null) {
                                val g = e0.lineOffsetBy(i2, -1)
                                e0.setSelection(g, g)
                            } else {
                                Unit
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    31 -> {
                        if (e0.value.text.length > 0) {
                            val i2 = e0.lineLayout
                            if (i2 != null) {
                                val g = e0.lineOffsetBy(i2, 1)
                                e0.setSelection(g, g)
                            } else {
                                Unit
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    32 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) e0.setSelection(0, 0) else Unit
                        e0.commit()
                    }

                    33 -> {
                        e0.cursor.text = null
                        val g = e0.value
                        if (g.text.length > 0) {
                            val length = g.text.length
                            e0.setSelection(length, length)
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    // Commands 34 and 35 pick the method the way commands 3 and 2 do: 34 uses
                    // selectionAlt for RTL text and selectionValue otherwise, and 35 does the
                    // reverse. Both commit afterwards.
                    34 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            if (e0.isRtl()) {
                                e0.cursor.text = null
                                e0.selectionAlt()?.let { e0.setSelection(it.toInt(), it.toInt()) } ?: Unit
                            } else {
                                e0.cursor.text = null
                                e0.selectionValue()?.let { e0.setSelection(it.toInt(), it.toInt()) } ?: Unit
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    35 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            if (e0.isRtl()) {
                                e0.cursor.text = null
                                e0.selectionValue()?.let { e0.setSelection(it.toInt(), it.toInt()) } ?: Unit
                            } else {
                                e0.cursor.text = null
                                e0.selectionAlt()?.let { e0.setSelection(it.toInt(), it.toInt()) } ?: Unit
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    36 -> {
                        e0.moveUp()
                        e0.commit()
                    }

                    37 -> {
                        e0.moveDown()
                        e0.commit()
                    }

                    38 -> {
                        e0.moveRight()
                        e0.commit()
                    }

                    39 -> {
                        e0.moveLeft()
                        e0.commit()
                    }

                    40 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            if (e0.isRtl()) {
                                e0.moveRight()
                            } else {
                                e0.moveLeft()
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    41 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            if (e0.isRtl()) {
                                e0.moveLeft()
                            } else {
                                e0.moveRight()
                            }
                        } else {
                            Unit
                        }
                        e0.commit()
                    }

                    42 -> {
                        e0.cursor.text = null
                        if (e0.value.text.length > 0) {
                            val f1 = e0.selection
                            // The selection is a packed Long. Masking with 0xffffffffL keeps its
                            // low 32 bits, and that single offset becomes both ends, so any range
                            // collapses; this command does not call commit.
                            val i2 = (f1 and 0xffffffffL).toInt()
                            e0.setSelection(i2, i2)
                        } else {
                            Unit
                        }
                    }

                    43 -> {
                        // With handler.enabled false, a newline is inserted as a one-element
                        // CommitText list. With it true, the text is untouched and the owner's
                        // callback instead receives an ActionCode built from handler.length.
                        if (!handler.enabled) {
                            handler.apply(listOf(CommitText("\n", 1)))
                        } else {
                            val u = handler.owner.callback
                            val l = handler.length
                            u.invoke(ActionCode(l))
                        }
                    }

                    44 -> {
                        // With handler.enabled false, a tab is inserted. Otherwise flagHolder is
                        // set to false, and any code holding the same BooleanRef sees that after
                        // invoke returns. Through the primary constructor, flagHolder must then be
                        // a Ref.BooleanRef or the cast throws.
                        if (!handler.enabled) {
                            handler.apply(listOf(CommitText("\t", 1)))
                        } else {
                            (flagHolder as Ref.BooleanRef).element = false
                        }
                    }

                    45 -> {
                        // The current composition, value and selection are first packed into a
                        // TextFieldValue and passed to holder.apply, before either stack is
                        // touched.
                        val h = handler.holder
                        if (h != null) {
                            h.apply(TextFieldValue.of(e0.composition, e0.value, e0.selection, 4))
                        }
                        val h1 = handler.holder
                        if (h1 != null) {
                            // holder keeps two singly linked stacks of TypeCheckDispatcher nodes,
                            // top and bottom. The top node moves only if it has a next node, so
                            // top is never emptied here. The moved value is pushed onto bottom and
                            // its text length is subtracted from length, e.g. "abc" lowers length
                            // by 3; the new top's value goes to the callback.
                            val a2 = h1.top
                            if (a2 != null) {
                                val b1 = a2.next as TypeCheckDispatcher?
                                if (b1 != null) {
                                    h1.top = b1
                                    h1.length -= (a2.value as TextFieldValue).text.length
                                    val c2 = a2.value as TextFieldValue
                                    val b2 = h1.bottom
                                    h1.bottom = TypeCheckDispatcher(8, b2, c2)
                                    z = b1.value as TextFieldValue
                                } else {
                                    Unit
                                }
                            } else {
                                Unit
                            }
                            // z is still null when no node moved, and then the callback is
                            // skipped.
                            if (z != null) {
                                handler.callback.invoke(z)
                            } else {
                                Unit
                            }
                        } else {
                            Unit
                        }
                    }

                    46 -> {
                        val h = handler.holder
                        if (h != null) {
                            // Reverse of command 45: the bottom node moves back onto top even when
                            // it is the last one, and length grows by its text length. The moved
                            // value, not the previous top, is passed to the callback, and an empty
                            // bottom stack changes nothing.
                            val b1 = h.bottom
                            if (b1 != null) {
                                h.bottom = b1.next as TypeCheckDispatcher?
                                val c2 = b1.value as TextFieldValue
                                val a2 = h.top
                                h.top = TypeCheckDispatcher(8, a2, c2)
                                val c3 = h.length
                                h.length = c2.text.length + c3
                                z = b1.value as TextFieldValue
                            }

                            if (z != null) {
                                handler.callback.invoke(z)
                            } else {
                                Unit
                            }
                        } else {
                            Unit
                        }
                    }

                    else -> Unit
                }
            }

            1 -> {
                val instances = flagHolder as SlotIntMap
                val scope = target as ScopeRecord
                // Pruning runs only when the scope's token equals actionCode, the given map equals
                // scope.instances and the argument is an ObservingComposition; if any of these
                // fails, nothing is removed.
                if (scope.token == actionCode && instances == scope.instances && state is ObservingComposition) {
                    // Walks the map's control bytes and drops every instance recorded under another token.
                    val metadata = instances.metadata
                    // Each Long in metadata holds eight one-byte markers, read lowest byte first.
                    // The last element of the array is never read, and an array shorter than two
                    // elements skips the walk entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Only words that fail this mask equality are scanned byte by byte; a
                            // word that matches is passed over without reading any entry.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // bitCount is 8 for every word before lastIndex and 7 at
                                // lastIndex. For lastIndex 1 and i = 0, i - lastIndex is -1, its
                                // inv is 0 and ushr 31 gives 0. At i = 1 the inv of 0 is -1, and
                                // ushr 31 gives 1.
                                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    // Only a low byte below 128 is read as a live entry. It maps
                                    // to keys and values at i * 8 + j, e.g. word 2, byte 3 gives
                                    // index 19.
                                    if ((slot and 0xffL) < 128L) {
                                        val index = (i shl 3) + j
                                        val instance = instances.keys[index]
                                        // Entries stored under the current token are kept. Every
                                        // other entry is removed from observations for this scope.
                                        // A DerivedValue is also dropped from scope.dependencies,
                                        // and from derivedStates once the observation map no
                                        // longer has it as a key.
                                        val remove = instances.values[index] != actionCode
                                        if (remove) {
                                            val observations = state.observations
                                            observations.remove(instance, scope)
                                            if (instance is DerivedValue) {
                                                if (!(observations.map as SlotMap).containsKey(instance)) {
                                                    state.derivedStates.remove(instance)
                                                }
                                                scope.dependencies?.remove(instance)
                                            }
                                        }
                                        if (remove) {
                                            // Removing while walking still reads the rest of the
                                            // word, because slot is a primitive copy loaded before
                                            // the inner loop and later shifts work on that copy.
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A word scanned with fewer than eight bytes is the last one, so
                                // the walk stops there. Otherwise it stops when i reaches
                                // lastIndex, which also covers a last word skipped by the mask
                                // test.
                                if (bitCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
            }

            else -> {
                val placementScope = state as PlacementContext
                val node = target as ScrollNode
                // The scroll position is clamped to 0..actionCode and then negated. For example, a
                // position of 250 with actionCode 200 gives -200, and a negative position gives 0.
                val offset = -node.scrollerState.offset.current().coerceIn(0, actionCode)
                val vertical = node.vertical
                // The offset is applied on one axis only: y when vertical is true, x otherwise.
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                val place = PlaceLambda(flagHolder as MeasuredChild, x, y, 3)
                // frameOfReferenceActive is set to true just for the duration of the PlaceLambda
                // call and set back to false after it returns.
                placementScope.frameOfReferenceActive = true
                place.invoke(placementScope)
                placementScope.frameOfReferenceActive = false
            }
        }
    }
}
