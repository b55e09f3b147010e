/*
 * Bundles many small no-argument actions behind one function-reference class, picking the action
 * from caseId and casting the bound receiver to whatever type that case needs. A receiver of the
 * wrong type therefore fails with ClassCastException only when invoke runs. Some cases build
 * cursor-to-list mappers over community anchor tables, reload, release or invalidate something,
 * flip a flag, or check which thread is running. Case 13 runs a full focus invalidation pass over
 * a FocusTransaction: first it gathers focus targets, then it settles the states of event nodes,
 * then it updates targets, propagates changes and runs the completion callback.
 */
package app.community.sync

import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.focus.b_2
import app.camera4.CameraController
import app.chain.NodeChainKt
import app.check.Checks
import app.compat.ContentCaptureHelper
import app.compat.ViewCompatHelper
import app.data.CursorListMapper
import app.data.DataHolder
import app.data.DataSourceLocator
import app.db.SqlQuery
import app.focus.FocusEventNode
import app.focus.FocusState
import app.focus.FocusTargetNode
import app.focus.FocusTransaction
import app.functions.Job
import app.input.PointerInputDelegatingNode
import app.node.ModifierNode
import app.query.CursorQuery
import app.ui.Reloader
import app.ui.compose2.UiUtilsKt
import app.ui.compose6.FlagState
import app.util.AppHelpers
import app.util4.AdaptedFunctionReference
import app.vector.NodeVector
import kotlin.text.StringsKt

/**
 * The constructor hands its arguments to AdaptedFunctionReference in a different order from the
 * one it takes them in (flags moves up to second). caseId is fixed at construction and is never
 * checked against the receiver's type.
 */
class MultiTaskFunction0(arity: Int, receiverValue: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, val caseId: Int) : AdaptedFunctionReference(arity, flags, ownerClass, receiverValue, name, signature), Function0<Any?> {
    /**
     * Action cases return Unit. Cases 0–2 return a mapper, 5 returns a DataHolder or null, 7, 9,
     * 10 and 11 return values, and any id above 17 falls into the last branch.
     */
    override fun invoke(): Any? {
        // Read once here because case 13 uses it for unattached and target-less event nodes, and
        // case 14 compares against it.
        val inactive = FocusState.Inactive
        when (caseId) {
            0 -> {
                // Cases 0, 1 and 2 share one shape: take the locator's DAO, build a fixed query
                // and wrap it with the DAO's database in a CursorListMapper.
                val dao = (receiver as DataSourceLocator).dao
                val queryCache = SqlQuery.queryCache
                    // Rows come sorted by page, then by position within the page, so the order
                    // follows the stored layout rather than insertion order.
                    val query = AppHelpers.obtainQuery(
                        0, "\n            SELECT * FROM community_saved_question_anchor\n            ORDER BY page ASC, position_on_page ASC\n        "
                    )
                    // Five table names go to the mapper, including the saved anchor table the
                    // query reads. The final argument 1 is the only thing, besides the SQL and the
                    // table list, that sets this case apart from cases 1 and 2.
                    return CursorListMapper(
                        dao,
                        query,
                        dao.database,
                        arrayOf(
                            "community_topic_preview", "community_message",
                            "community_question", "community_followed_question",
                            "community_saved_question_anchor"
                        ),
                        1
                    )
            }
            1 -> {
                val dao = (receiver as DataSourceLocator).dao
                val queryCache = SqlQuery.queryCache
                    val query = AppHelpers.obtainQuery(
                        0,
                        "\n            SELECT * FROM community_popular_question_anchor\n            ORDER BY page ASC, position_on_page ASC\n        "
                    )
                    // Same five-table shape as case 0, but the list holds the popular anchor
                    // table, lists followed_question before question, and ends with 0.
                    return CursorListMapper(
                        dao, query, dao.database, arrayOf(
                            "community_topic_preview", "community_message",
                            "community_followed_question", "community_question",
                            "community_popular_question_anchor"
                        ), 0
                    )
            }
            2 -> {
                val dao = (receiver as DataSourceLocator).dao
                val queryCache = SqlQuery.queryCache
                    val query = AppHelpers.obtainQuery(
                        0,
                        "\n            SELECT * FROM community_topic_anchor\n            ORDER BY page ASC, position_on_page ASC\n        "
                    )
                    // Only two table names here, the preview table and the topic anchor table the
                    // query reads; the final argument is 2.
                    return CursorListMapper(
                        dao, query, dao.database,
                        arrayOf("community_topic_preview", "community_topic_anchor"), 2
                    )
            }
            // Cases 3 and 4 do exactly the same thing, reloading the receiver, so callers can use
            // either id.
            3 -> {
                (receiver as Reloader).reload()
                return Unit
            }
            4 -> {
                (receiver as Reloader).reload()
                return Unit
            }
            5 -> {
                val view = receiver as View
                // The content-capture flag is set only from API level 30 up. Older devices go
                // straight to the session lookup.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatHelper.setImportantForContentCapture(view, 1)
                }
                val session: ContentCaptureSession? = ContentCaptureHelper.getSession(view)
                // With no session the case returns null and builds no holder, so callers must
                // handle a null result.
                if (session == null) {
                    return null
                }
                // Wraps the session and the view together, with the fixed values 8 and false.
                return DataHolder(8, session, view, false)
            }
            6 -> {
                val job = receiver as Job
                // clearFocus runs only when the receiver is focused itself or holds focus lower
                // down; otherwise this case does nothing.
                if (job.isFocused() || job.hasFocus()) {
                    job.clearFocus()
                }
                return Unit
            }
            7 -> {
                // Returns the receiver's current state directly, with no side effect.
                return (receiver as Job).currentState()
            }
            8 -> {
                (receiver as CameraController).release()
                return Unit
            }
            9 -> {
                // Cases 9 and 10 differ only in the thread-name prefix they pass along with the
                // current thread's name; each returns the helper's result unchanged.
                return StringsKt.z(
                    Thread.currentThread().name,
                    "Firebase Background Thread #",
                    false
                )
            }
            10 -> {
                return StringsKt.z(
                    Thread.currentThread().name,
                    "Firebase Blocking Thread #",
                    false
                )
            }
            11 -> {
                // True whenever the caller is on any thread other than the main looper's thread.
                return Looper.getMainLooper().isCurrentThread.not()
            }
            12 -> {
                (receiver as CursorQuery).invalidate()
                return Unit
            }
            13 -> {
                // The three passes below must stay in this order. Pass one fills targetNodes. Pass
                // two reads targetNodes and adds to changedTargets. Pass three reads both.
                val transaction = receiver as FocusTransaction

                val eventNodes = transaction.focusEventNodes
                val changedTargets = transaction.changedTargets
                val targetNodes = transaction.focusTargetNodes
                val propertiesNodes = transaction.focusPropertiesNodes

                // Collect the focus targets found on and below each invalidated properties node
                val propertyValues = propertiesNodes.values
                // Each long in bits packs eight one-byte slot markers. The values array holds the
                // entries, eight per long, in the same order.
                val propertyBits = propertiesNodes.bits
                // Groups run from 0 through size - 2, so a bits array of size 1 gives a negative
                // value and the whole scan is skipped.
                val propertyLast = propertyBits.size - 2
                if (propertyLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertyBits[group]
                        // Only groups that fail this mask comparison are scanned slot by slot; the
                        // rest are passed over whole.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Worked example with propertyLast = 2: for groups 0 and 1, (group -
                            // 2).inv() is non-negative, so the shift gives 0 and count is 8. For
                            // group 2, 0.inv() is -1, the unsigned shift gives 1, and count is 7.
                            val count = 8 - ((group - propertyLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte below 128 marks a filled slot. The entry sits at
                                // group * 8 + slot, so group 2, slot 3 reads values[19].
                                if ((slots and 0xffL) < 128L) {
                                    val propertiesNode = propertyValues[(group shl 3) + slot] as ModifierNode
                                    val head = propertiesNode.phaseHead
                                    // Detached properties nodes are skipped entirely, so targets
                                    // under them are not collected.
                                    if (head.isAttached) {
                                        // Walks the head node and its delegates. Every
                                        // FocusTargetNode reached goes into targetNodes.
                                        var node: ModifierNode? = head
                                        var stack: NodeVector? = null
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                targetNodes.add(node)
                                            } else if ((node.kindSet and 0x400) != 0 && node is PointerInputDelegatingNode) {
                                                // Counts delegates carrying the 0x400 kind bit. The
                                                // first one simply replaces node. From the second
                                                // one on, the pending node and each further match
                                                // are pushed onto the stack, so all of them get
                                                // visited.
                                                var delegateNode = node.delegate
                                                var matches = 0
                                                while (delegateNode != null) {
                                                    if ((delegateNode.kindSet and 0x400) != 0) {
                                                        matches += 1
                                                        if (matches == 1) {
                                                            node = delegateNode
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.add(node)
                                                                node = null
                                                            }
                                                            stack.add(delegateNode)
                                                        }
                                                    }
                                                    delegateNode = delegateNode.child
                                                }
                                                // With exactly one match, that delegate is now node
                                                // and is examined at once, without touching the
                                                // stack.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // Takes the next pending node. The walk ends once this
                                            // yields null.
                                            node = NodeChainKt.nextFromStack(stack)
                                        }

                                        // Attachment is checked again before visiting children. An
                                        // unattached head at this point throws instead of being
                                        // skipped.
                                        val parent = propertiesNode.phaseHead
                                        if (!parent.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Seeds the work stack with the head's direct child if
                                        // there is one. If there is none, the head's children are
                                        // pushed through the helper instead.
                                        val children = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = parent.child
                                        if (firstChild == null) {
                                            NodeChainKt.pushChildren(children, parent)
                                        } else {
                                            children.add(firstChild)
                                        }
                                        while (children.isNotEmpty()) {
                                            val popped = children.removeAt(children.size - 1) as ModifierNode
                                            // A popped node with no 0x400 kind bit anywhere in its
                                            // subtree is not examined itself. Only its children
                                            // are pushed for later.
                                            if ((popped.childKindSet and 0x400) == 0) {
                                                NodeChainKt.pushChildren(children, popped)
                                                continue
                                            }
                                            var child: ModifierNode? = popped
                                            while (child != null) {
                                                // Goes down the child chain to the first node
                                                // carrying the bit. That node and its delegates are
                                                // walked the same way as the head.
                                                if ((child.kindSet and 0x400) != 0) {
                                                    var nested: NodeVector? = null
                                                    while (child != null) {
                                                        if (child is FocusTargetNode) {
                                                            targetNodes.add(child)
                                                        } else if ((child.kindSet and 0x400) != 0 && child is PointerInputDelegatingNode) {
                                                            var delegateNode = child.delegate
                                                            var matches = 0
                                                            while (delegateNode != null) {
                                                                if ((delegateNode.kindSet and 0x400) != 0) {
                                                                    matches += 1
                                                                    if (matches == 1) {
                                                                        child = delegateNode
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            nested.add(child)
                                                                            child = null
                                                                        }
                                                                        nested.add(delegateNode)
                                                                    }
                                                                }
                                                                delegateNode = delegateNode.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = NodeChainKt.nextFromStack(nested)
                                                    }
                                                    // Once a matching node has been handled, the rest of
                                                    // this chain is not walked. The next subtree comes
                                                    // from the children stack.
                                                    break
                                                }
                                                child = child.child
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's marker into the low byte.
                                slots = slots shr 8
                            }
                            // Only the last group scans fewer than eight slots, so this ends the
                            // scan right after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == propertyLast) {
                            break
                        }
                        group += 1
                    }
                }
                // Emptied right away, so the leftover check after onComplete can only fail if the
                // callback adds new properties nodes.
                propertiesNodes.clear()

                // Update the focus state of each invalidated event node from the targets it contains
                val eventValues = eventNodes.values
                val eventBits = eventNodes.bits
                val eventLast = eventBits.size - 2
                if (eventLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventBits[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - eventLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventValues[(group shl 3) + slot] as FocusEventNode
                                    val eventModifierNode = eventNode as ModifierNode
                                    val head = eventModifierNode.phaseHead
                                    // A detached event node is set to Inactive without searching
                                    // for targets.
                                    if (!head.isAttached) {
                                        eventNode.setFocusState(inactive)
                                    } else {
                                        var focusTarget: FocusTargetNode? = null
                                        var stack: NodeVector? = null
                                        // Becomes false as soon as any target found under this
                                        // event node is one already gathered in pass one. That
                                        // target is recorded in changedTargets, so pass three
                                        // propagates it instead.
                                        var requiresUpdate = true
                                        var hasMultipleTargets = false
                                        var node: ModifierNode? = head
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                if (focusTarget != null) {
                                                    // Set on the second target found. focusTarget always
                                                    // ends up holding the last target seen.
                                                    hasMultipleTargets = true
                                                }
                                                if (targetNodes.contains(node)) {
                                                    changedTargets.add(node)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = node
                                            } else if ((node.kindSet and 0x400) != 0 && node is PointerInputDelegatingNode) {
                                                var delegateNode = node.delegate
                                                var matches = 0
                                                while (delegateNode != null) {
                                                    if ((delegateNode.kindSet and 0x400) != 0) {
                                                        matches += 1
                                                        if (matches == 1) {
                                                            node = delegateNode
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.add(node)
                                                                node = null
                                                            }
                                                            stack.add(delegateNode)
                                                        }
                                                    }
                                                    delegateNode = delegateNode.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            node = NodeChainKt.nextFromStack(stack)
                                        }

                                        val parent = eventModifierNode.phaseHead
                                        if (!parent.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val children = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val firstChild = parent.child
                                        if (firstChild == null) {
                                            NodeChainKt.pushChildren(children, parent)
                                        } else {
                                            children.add(firstChild)
                                        }
                                        while (children.isNotEmpty()) {
                                            val popped = children.removeAt(children.size - 1) as ModifierNode
                                            if ((popped.childKindSet and 0x400) == 0) {
                                                NodeChainKt.pushChildren(children, popped)
                                                continue
                                            }
                                            var child: ModifierNode? = popped
                                            while (child != null) {
                                                if ((child.kindSet and 0x400) != 0) {
                                                    var nested: NodeVector? = null
                                                    while (child != null) {
                                                        if (child is FocusTargetNode) {
                                                            if (focusTarget != null) {
                                                                hasMultipleTargets = true
                                                            }
                                                            if (targetNodes.contains(child)) {
                                                                changedTargets.add(child)
                                                                requiresUpdate = false
                                                            }
                                                            focusTarget = child
                                                        } else if ((child.kindSet and 0x400) != 0 && child is PointerInputDelegatingNode) {
                                                            var delegateNode = child.delegate
                                                            var matches = 0
                                                            while (delegateNode != null) {
                                                                if ((delegateNode.kindSet and 0x400) != 0) {
                                                                    matches += 1
                                                                    if (matches == 1) {
                                                                        child = delegateNode
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            nested.add(child)
                                                                            child = null
                                                                        }
                                                                        nested.add(delegateNode)
                                                                    }
                                                                }
                                                                delegateNode = delegateNode.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = NodeChainKt.nextFromStack(nested)
                                                    }
                                                    break
                                                }
                                                child = child.child
                                            }
                                        }
                                        // Worked cases: two targets A and B, neither gathered
                                        // earlier, gives the state from findFocusStateOf. A single
                                        // target A gives A.focusState. No target at all gives
                                        // Inactive. If any target was gathered in pass one,
                                        // nothing is set here.
                                        if (requiresUpdate) {
                                            eventNode.setFocusState(
                                                if (hasMultipleTargets) UiUtilsKt.findFocusStateOf(eventNode)
                                                else if (focusTarget != null) focusTarget.focusState
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == eventLast) {
                            break
                        }
                        group += 1
                    }
                }
                // Cleared for the same reason as the properties set: the later emptiness check
                // only catches event nodes added by onComplete.
                eventNodes.clear()

                // Recompute target states and propagate the ones that changed
                val targetValues = targetNodes.values
                val targetBits = targetNodes.bits
                val targetLast = targetBits.size - 2
                if (targetLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetBits[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val count = 8 - ((group - targetLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    val targetNode = targetValues[(group shl 3) + slot] as FocusTargetNode
                                    // Detached targets are neither updated nor propagated. They
                                    // are dropped when the set is cleared.
                                    if (targetNode.isAttached) {
                                        val previousState = targetNode.focusState
                                        targetNode.updateFocusState()
                                        // A target propagates if its recomputed state differs from
                                        // the earlier one, or if pass two marked it, even when its
                                        // state did not change.
                                        if (previousState != targetNode.focusState || changedTargets.contains(targetNode)) {
                                            UiUtilsKt.propagateFocusChanges(targetNode)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == targetLast) {
                            break
                        }
                        group += 1
                    }
                }
                // Both sets are cleared before the completion callback, so the callback starts
                // with an empty transaction.
                targetNodes.clear()
                changedTargets.clear()
                transaction.onComplete.invoke()
                // The three sets are empty at this point unless onComplete added entries. Any such
                // entry raises an illegal-state error and is not processed.
                if (!propertiesNodes.isEmpty()) {
                    Checks.throwIllegalState("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    Checks.throwIllegalState("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    Checks.throwIllegalState("Unprocessed FocusTarget nodes")
                }
                return Unit
            }
            14 -> {
                val focusSearchResult = receiver as b_2
                // c is invoked only when the focus state of f is the Inactive value captured at
                // the top; otherwise nothing happens.
                if (focusSearchResult.f.focusState == inactive) {
                    focusSearchResult.c.invoke()
                }
                return Unit
            }
            15 -> {
                (receiver as FlagState).flag.set(true)
                return Unit
            }
            16 -> {
                (receiver as FlagState).flag.set(false)
                return Unit
            }
            17 -> {
                (receiver as FlagState).flag.set(false)
                return Unit
            }
            else -> {
                (receiver as CameraController).release()
                // The same release as case 8, reached by every caseId above 17.
                return Unit
            }
        }
    }
}
