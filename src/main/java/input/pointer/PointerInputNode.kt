/*
 * Tracks which pointer ids hit one filter and its child nodes, and turns each round of pointer
 * changes into local coordinates and a typed result for that filter. a converts the tracked
 * changes of the hit path into this node's space, stores them in hitPathMap, builds lastHitResult
 * and adjusts its type from whether the pointer is inside. dispatchInitialEvents then sends
 * Initial down the tree and Main back up, and dispatchFinalEvents sends Final down and closes the
 * round through b. Every walk over the filter visits its l1_2 nodes, following delegates flagged
 * 0x10 in c, with a stack holding extra branches. cancelPointer and detach recurse through the
 * same children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package input.pointer
import a0.i

import f3.r_2
import f3.s0_2
import h3.a1_2
import h3.l1_2
import h3.n_2
import app.fold.p_2
import p2.c_2
import ra.b_2
import u0.m_2
import u0.x_2
import f3.e1
import f3.c
import p2.a
import p2.f
import p2.g
import p2.h
import p2.d
import p2.i

/**
 * The children held in a are cast to PointerInputNode by every recursive method here, so any other
 * element fails the cast.
 */
class PointerInputNode(val pointerInputFilter: p_2) : h_2(0) {

    /**
     * Ids of the pointers that hit this node.
     */
    val pointerIds: b10.j_2 = b10.j_2(2, false).apply { c = LongArray(2) }

    /**
     * The ID is the [u_2.a] and the value is a
     * [u_2] that has been converted to local
     * coordinates in reference to this node.
     */
    val hitPathMap: m_2<u_2> = m_2(2)

    /**
     * Coordinates used to convert positions into this node's local space.
     */
    var layoutCoordinates: a1_2? = null

    /**
     * The result of the previous hit test.
     */
    var lastHitResult: i? = null

    /**
     * Whether the pointer is inside this node.
     */
    var isPointerInside: Boolean = true

    /**
     * Whether the pointer was inside this node in the previous step.
     */
    var wasPointerInside: Boolean = false

    /**
     * Whether the last dispatched result had type 5.
     */
    var wasDispatchedFinal: Boolean = true

    /**
     * Returns false only when the node was not hit, the result type is 3 and every change matches
     * the previous position; a disabled filter (e0 false) or a hitPathMap for which e() holds
     * returns true early.
     */
    override fun a(
        hitPath: m_2<u_2>,
        pointerPosition: r_2,
        hitPointerData: a0.d_2,
        isInLayer: Boolean
    ): Boolean {
        // The result of super.a matters only to the skip check near the end.
        val hit = super.a(hitPath, pointerPosition, hitPointerData, isInLayer)
        var node: p_2? = pointerInputFilter
        // With e0 false nothing below runs, so hitPathMap, layoutCoordinates and lastHitResult
        // keep their earlier values.
        if (!pointerInputFilter.e0) {
            return true
        }

        // Find the coordinates of the pointer input nodes, including delegated ones.
        var stack: z1.d_2<p_2>? = null
        // Walks the filter and its delegates: an l1_2 node supplies coordinates, and a node
        // flagged 0x10 in c that is an n_2 is opened into its delegates that carry the same flag.
        while (node != null) {
            if (node is l1_2) {
                layoutCoordinates = b_2.K(node, 16)
            } else if ((node.c and 0x10) != 0 && node is n_2) {
                var delegate = node.g0
                var count = 0
                while (delegate != null) {
                    if ((delegate.c and 0x10) != 0) {
                        // The first flagged delegate is followed directly; from the second on, it
                        // and any pending node are pushed, so delegates D1, D2 and D3 leave all
                        // three on the stack with node null.
                        if (++count == 1) {
                            node = delegate
                        } else {
                            if (stack == null) {
                                stack = z1.d_2(arrayOfNulls<p_2>(16))
                            }
                            if (node != null) {
                                stack.b(node)
                                node = null
                            }
                            stack.b(delegate)
                        }
                    }
                    delegate = delegate.f
                }
                // With exactly one flagged delegate the walk continues into it without the stack;
                // with none or several, the next node comes from b_2.l(stack), and the walk stops
                // once that yields null.
                if (count == 1) {
                    continue
                }
            }
            node = b_2.l(stack)
        }

        // Convert the tracked PointerInputChanges into local coordinates.
        val size = hitPath.j()
        for (index in 0 until size) {
            val key = hitPath.g(index)
            val pointerInputChange = hitPath.k(index) as u_2

            // Only changes whose key is already in pointerIds are converted; other entries of
            // hitPath are ignored by this node.
            if (pointerIds.f(key)) {
                val rawPosition = pointerInputChange.g
                val historicalChanges = pointerInputChange.k
                val previousPosition = pointerInputChange.c

                // A change is dropped unless c_2.h accepts both its g and c positions; a
                // historical entry failing c_2.h is dropped alone and does not drop the change.
                if (c_2.h(rawPosition) && c_2.h(previousPosition)) {
                    val historical: List<*> = historicalChanges ?: emptyList<Any>()
                    val updatedHistorical = ArrayList<d_2>(historical.size)
                    for (j in 0 until historical.size) {
                        val historicalItem = historical[j] as d_2
                        val historicalPosition = historicalItem.b

                        if (c_2.h(historicalPosition)) {
                            // Each position is mapped through layoutCoordinates.e1 with
                            // pointerPosition, and the entry's other fields are copied unchanged.
                            updatedHistorical.add(
                                d_2(
                                    historicalItem.a,
                                    layoutCoordinates!!.e1(pointerPosition, historicalPosition),
                                    historicalItem.c
                                )
                            )
                        }
                    }

                    val localRawPosition = layoutCoordinates!!.e1(pointerPosition, rawPosition)
                    val localPreviousPosition = layoutCoordinates!!.e1(pointerPosition, previousPosition)
                    // The new change copies every field except the two positions, which take their
                    // converted values.
                    val newChange = u_2(
                        pointerInputChange.a,
                        pointerInputChange.b,
                        localPreviousPosition,
                        pointerInputChange.d,
                        pointerInputChange.e,
                        pointerInputChange.f,
                        localRawPosition,
                        pointerInputChange.h,
                        pointerInputChange.i,
                        updatedHistorical,
                        pointerInputChange.j,
                        pointerInputChange.l
                    )
                    // m is not a constructor parameter, so it is copied after construction;
                    // without this the local copy would lose it.
                    newChange.m = pointerInputChange.m
                    hitPathMap.h(newChange, key)
                }
            }
        }
        // When hitPathMap.e() holds, the tracked ids are dropped by zeroing the count and true is
        // returned, though both dispatch methods then do nothing for this node.
        if (hitPathMap.e()) {
            pointerIds.b = 0
            a.g()
            return true
        } else {
            // Remove any pointerIds that aren't being tracked any longer.
            for (index in pointerIds.b - 1 downTo 0) {
                val value = (pointerIds.c as LongArray)[index]
                // Indexes are visited from last to first, so a removal leaves the lower slots
                // still to visit in place; tracked ids 7 and 9 with only 7 in hitPath leave just
                // 7.
                if (!hitPath.b(value)) {
                    pointerIds.l(index)
                }
            }
        }

        // Changes keep hitPathMap's index order, which the skip check below compares pair by pair.
        val changes = ArrayList<u_2>(hitPathMap.j())
        val changeCount = hitPathMap.j()
        for (index in 0 until changeCount) {
            changes.add(hitPathMap.k(index))
        }
        // The d field of the new result is the type that the rules below adjust.
        val lastHitResult = i(changes, hitPointerData)

        var found: u_2? = null
        // Only the first change whose id a is in hitPointerData decides the inside state; without
        // such a change, isPointerInside and the type stay as they are.
        for (index in 0 until changes.size) {
            val change = changes[index]
            if (hitPointerData.i(change.a)) {
                found = change
                break
            }
        }
        if (found != null) {
            val inLayer = found.d

            // Outside the layer the pointer counts as outside, and a pointer already inside stays
            // inside; otherwise the value is recomputed from s_2.d with the c of
            // layoutCoordinates, but only if the change has d or h set.
            isPointerInside = if (!isInLayer) {
                false
            } else if (!isPointerInside && (inLayer || found.h)) {
                val placeable: s0_2 = layoutCoordinates!!
                !s_2.d(found, placeable.c)
            } else {
                isPointerInside
            }

            // A change of inside state turns types 3, 4 and 5 into 4 on entering and 5 on leaving:
            // wasPointerInside false, now inside, with type 3, gives 4.
            if (isPointerInside != wasPointerInside &&
                (lastHitResult.d == 3 ||
                        lastHitResult.d == 4 ||
                        lastHitResult.d == 5)
            ) {
                lastHitResult.d = if (isPointerInside) {
                    4
                } else {
                    5
                }
            } else if (lastHitResult.d == 4 && wasPointerInside && !wasDispatchedFinal) {
                lastHitResult.d = 3
            } else if (lastHitResult.d == 5 && isPointerInside && inLayer) {
                lastHitResult.d = 3
            }
        }

        // Not hit and of type 3: no dispatch is needed when every change keeps its previous position.
        val previousHitResult = this.lastHitResult
        // Change counts must match and each c position must match its previous one under c_2.d, so
        // a different number of changes always leads to a dispatch.
        if (!hit && lastHitResult.d == 3 && previousHitResult != null) {
            val previousChanges = previousHitResult.a
            val currentChanges = lastHitResult.a
            if (previousChanges.size == currentChanges.size) {
                var samePositions = true
                for (index in 0 until currentChanges.size) {
                    val previousChange = previousChanges[index] as u_2
                    val currentChange = currentChanges[index] as u_2
                    if (!c_2.d(previousChange.c, currentChange.c)) {
                        samePositions = false
                        break
                    }
                }
                if (samePositions) {
                    // The new result is stored here too, so the next round compares against it.
                    this.lastHitResult = lastHitResult
                    return false
                }
            }
        }

        this.lastHitResult = lastHitResult
        return true
    }

    /**
     * Ends a round: records the inside state and whether the type was 5, and drops from pointerIds
     * the ids that should stop being tracked; beyond super.b it does nothing while no result
     * exists.
     */
    override fun b(hitPointerData: a0.d_2) {
        super.b(hitPointerData)
        val lastHitResult = this.lastHitResult ?: return
        // This snapshot is taken before isPointerInside is cleared below, so the next a can see a
        // change of inside state.
        wasPointerInside = isPointerInside
        val changes = lastHitResult.a
        val size = changes.size
        for (index in 0 until size) {
            val pointerInputChange = changes[index] as u_2
            val pointerInputChangePressed = pointerInputChange.d
            val id = pointerInputChange.a
            val inHitPointerData = hitPointerData.i(id)

            // A change with d false stops being tracked when its id is missing from hitPointerData
            // or the pointer is outside; with d true the id stays even when outside.
            if ((!pointerInputChangePressed && !inHitPointerData) ||
                (!pointerInputChangePressed && !isPointerInside)
            ) {
                // Stop tracking this pointer id.
                for (idIndex in 0 until pointerIds.b) {
                    // Only the first slot holding the id is removed.
                    if (id == (pointerIds.c as LongArray)[idIndex]) {
                        pointerIds.l(idIndex)
                        break
                    }
                }
            }
        }
        // Cleared so the next a recomputes the inside state rather than reusing this round's
        // value.
        isPointerInside = false
        wasDispatchedFinal = lastHitResult.d == 5
    }

    /**
     * Children are detached first, then F is called on every l1_2 node reached by the same filter
     * walk used in a.
     */
    fun detach() {
        val children = a
        val childCount = children.c
        if (childCount > 0) {
            val content = children.a
            var index = 0
            do {
                (content[index] as PointerInputNode).detach()
            } while (++index < childCount)
        }
        var node: p_2? = pointerInputFilter
        var stack: z1.d_2<p_2>? = null
        while (node != null) {
            if (node is l1_2) {
                node.F()
            } else if ((node.c and 0x10) != 0 && node is n_2) {
                var delegate = node.g0
                var count = 0
                while (delegate != null) {
                    if ((delegate.c and 0x10) != 0) {
                        if (++count == 1) {
                            node = delegate
                        } else {
                            if (stack == null) {
                                stack = z1.d_2(arrayOfNulls<p_2>(16))
                            }
                            if (node != null) {
                                stack.b(node)
                                node = null
                            }
                            stack.b(delegate)
                        }
                    }
                    delegate = delegate.f
                }
                if (count == 1) {
                    continue
                }
            }
            node = b_2.l(stack)
        }
    }

    /**
     * Sends Final to this node's l1_2 nodes before its children, then always calls b, clears
     * hitPathMap and drops layoutCoordinates, so it must follow a and dispatchInitialEvents in a
     * round; returns whether this node dispatched.
     */
    fun dispatchFinalEvents(
        hitPointerData: a0.d_2
    ): Boolean {
        val needDispatch = !hitPathMap.e() && pointerInputFilter.e0
        if (needDispatch) {
            // Both values are non-null here because a needed the coordinates to fill hitPathMap
            // and stored a result whenever it did.
            val lastHitResult = this.lastHitResult!!
            val placeable: s0_2 = layoutCoordinates!!
            val bounds = placeable.c
            var node: p_2? = pointerInputFilter
            var stack: z1.d_2<p_2>? = null
            while (node != null) {
                if (node is l1_2) {
                    node.o(lastHitResult, j_2.Final, bounds)
                } else if ((node.c and 0x10) != 0 && node is n_2) {
                    var delegate = node.g0
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.c and 0x10) != 0) {
                            if (++count == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = z1.d_2(arrayOfNulls<p_2>(16))
                                }
                                if (node != null) {
                                    stack.b(node)
                                    node = null
                                }
                                stack.b(delegate)
                            }
                        }
                        delegate = delegate.f
                    }
                    if (count == 1) {
                        continue
                    }
                }
                node = b_2.l(stack)
            }
            // e0 is read again after the filter calls, and children get Final only if it is still
            // true.
            if (pointerInputFilter.e0) {
                val children = a
                val childCount = children.c
                if (childCount > 0) {
                    val content = children.a
                    var index = 0
                    do {
                        (content[index] as PointerInputNode).dispatchFinalEvents(hitPointerData)
                    } while (++index < childCount)
                }
            }
        }

        // This runs even when nothing was dispatched, so every node ends the round with an empty
        // map and no coordinates.
        b(hitPointerData)
        hitPathMap.a()
        layoutCoordinates = null
        return needDispatch
    }

    /**
     * Sends Initial here, lets each child run its whole Initial and Main sequence, then sends Main
     * here, so Initial travels parent to child and Main child to parent; returns false without
     * dispatching when hitPathMap.e() holds or e0 is false.
     */
    fun dispatchInitialEvents(
        hitPointerData: a0.d_2,
        isInLayer: Boolean
    ): Boolean {
        val needToDispatch = (!hitPathMap.e() && pointerInputFilter.e0)
        if (needToDispatch) {
            val lastHitResult = this.lastHitResult!!
            val placeable: s0_2 = layoutCoordinates!!
            val bounds = placeable.c
            var node: p_2? = pointerInputFilter
            var stack: z1.d_2<p_2>? = null
            while (node != null) {
                if (node is l1_2) {
                    node.o(lastHitResult, j_2.Initial, bounds)
                } else if ((node.c and 0x10) != 0 && node is n_2) {
                    var delegate = node.g0
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.c and 0x10) != 0) {
                            if (++count == 1) {
                                node = delegate
                            } else {
                                if (stack == null) {
                                    stack = z1.d_2(arrayOfNulls<p_2>(16))
                                }
                                if (node != null) {
                                    stack.b(node)
                                    node = null
                                }
                                stack.b(delegate)
                            }
                        }
                        delegate = delegate.f
                    }
                    if (count == 1) {
                        continue
                    }
                }
                node = b_2.l(stack)
            }
            if (pointerInputFilter.e0) {
                val children = a
                val childCount = children.c
                if (childCount > 0) {
                    val content = children.a
                    var index = 0
                    do {
                        val child = content[index] as PointerInputNode
                        layoutCoordinates!!
                        child.dispatchInitialEvents(hitPointerData, isInLayer)
                    } while (++index < childCount)
                }
            }
            // Main is sent only if e0 is still true after the children ran.
            if (pointerInputFilter.e0) {
                var mainNode: p_2? = pointerInputFilter
                var mainStack: z1.d_2<p_2>? = null
                while (mainNode != null) {
                    if (mainNode is l1_2) {
                        mainNode.o(lastHitResult, j_2.Main, bounds)
                    } else if ((mainNode.c and 0x10) != 0 && mainNode is n_2) {
                        var delegate = mainNode.g0
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 0x10) != 0) {
                                if (++count == 1) {
                                    mainNode = delegate
                                } else {
                                    if (mainStack == null) {
                                        mainStack = z1.d_2(arrayOfNulls<p_2>(16))
                                    }
                                    if (mainNode != null) {
                                        mainStack.b(mainNode)
                                        mainNode = null
                                    }
                                    mainStack.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    mainNode = b_2.l(mainStack)
                }
            }
        }
        return needToDispatch
    }

    /**
     * Stops tracking pointerId here only when it is tracked and event.b(this) is negative,
     * removing both its id and its hitPathMap entry; the call then repeats for every child
     * whatever happened here.
     */
    fun cancelPointer(
        pointerId: Long,
        event: x_2
    ) {
        if (pointerIds.f(pointerId) && event.b(this) < 0) {
            // Stop tracking this pointer id.
            for (index in 0 until pointerIds.b) {
                if (pointerId == (pointerIds.c as LongArray)[index]) {
                    pointerIds.l(index)
                    break
                }
            }
            hitPathMap.i(pointerId)
        }
        val children = a
        val childCount = children.c
        if (childCount > 0) {
            val content = children.a
            var index = 0
            do {
                (content[index] as PointerInputNode).cancelPointer(pointerId, event)
            } while (++index < childCount)
        }
    }

    override fun toString(): String {
        return "Node(" +
                "pointerInputFilter=$pointerInputFilter, " +
                "children=$a, " +
                "pointerIds=$pointerIds" +
                ")"
    }
}
