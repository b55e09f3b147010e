/*
 * Wraps a layout node as a semantics node and works out its tree links and merged configuration on
 * demand. Children are found by walking down the layout tree to the nearest descendants whose
 * nodes report has(8), and parents by walking up, so each call builds new SemanticsNode objects
 * instead of reading a stored tree. When merging is enabled, a node whose config merges
 * descendants takes in the properties of its non-merging descendants and lists the merging ones as
 * its children. Fake nodes, which getChildren adds under merging nodes, carry a role or content
 * description, use their creator as parent and have no children.
 */
package app.semantics

import chains.NodeChainKt
import functions.FunctionAdapter
import geometry.Bounds
import lambdas.ValueFunction
import layout.Coordinator
import layout.Session
import modifiers.ModifierNode
import app.executor.AppUtilsKt
import util.LayoutUtils

class SemanticsNode(
    val outerNode: ModifierNode,
    val mergingEnabled: Boolean,
    val layoutNode: Session,
    val unmergedConfig: HitResult
) {
    /**
     * Set only on nodes built by createFakeNode. It makes getChildren return an empty list and
     * sends coordinator lookup through the parent.
     */
    var fake = false
    /**
     * Explicit parent, set for fake nodes; when it is null, findMergingParent searches the layout
     * ancestors instead.
     */
    var parent: SemanticsNode? = null
    val id: Int = layoutNode.semanticsId

    /**
     * A real node uses the coordinator of the closest parent node found for its layout node, or of
     * outerNode when none is found. A fake node borrows the coordinator of its merging parent, and
     * gets null if there is none.
     */
    fun getOuterCoordinator(): Coordinator? {
        var coordinator: Coordinator? = null
        if (!fake) {
            val semanticsModifier = AppUtilsKt.findClosestParentNode(layoutNode)
            return NodeChainKt.requireCoordinator(semanticsModifier ?: outerNode, 8)
        }
        val semanticsNode = findMergingParent()
        if (semanticsNode != null) {
            coordinator = semanticsNode.getOuterCoordinator()
        }
        return coordinator
    }

    /**
     * Whether merging is enabled and this node merges its descendants into itself.
     */
    fun isMergingSemantics(): Boolean {
        return mergingEnabled && unmergedConfig.mergingDescendants
    }

    /**
     * Window bounds of the outer coordinator, or Bounds.ZERO when there is no coordinator or its
     * node is detached, so a node that is not placed reports an empty rectangle instead of
     * failing.
     */
    val boundsInWindow: Bounds
        get() {
            var coordinator = getOuterCoordinator()
            if (coordinator != null) {
                if (!coordinator.node().isAttached) {
                    coordinator = null
                }
                if (coordinator != null) {
                    return LayoutUtils.windowBounds(coordinator)
                }
            }
            return Bounds.ZERO
        }

    /**
     * A merging node gets a new config: the flags and properties are copied first and the
     * descendants merged in afterwards, so unmergedConfig is left unchanged. A non-merging node
     * returns unmergedConfig as it is.
     */
    fun getConfigWithMerges(): HitResult {
        if (isMergingSemantics()) {
            val hitResult = HitResult()
            hitResult.mergingDescendants = unmergedConfig.mergingDescendants
            hitResult.clearingSemantics = unmergedConfig.clearingSemantics
            hitResult.properties.putAll(unmergedConfig.properties)
            mergeConfigInto(hitResult)
            return hitResult
        }
        return unmergedConfig
    }

    /**
     * Uses the same lookup as boundsInWindow, but measures against the root reached from the
     * coordinator.
     */
    val boundsInRoot: Bounds
        get() {
            var coordinator = getOuterCoordinator()
            if (coordinator != null) {
                if (!coordinator.node().isAttached) {
                    coordinator = null
                }
                if (coordinator != null) {
                    return LayoutUtils.findRoot(coordinator).boundsOf(coordinator, true)
                }
            }
            return Bounds.ZERO
        }

    /**
     * Returns the explicit parent if set; otherwise, when merging is enabled, the closest ancestor
     * that merges its descendants, else the closest ancestor that carries semantics.
     */
    fun findMergingParent(): SemanticsNode? {
        // An explicit parent wins; this is how a fake node resolves to the node that created it.
        parent?.let {
            return it
        }
        var node: Session? = null
        // With merging on, the first ancestor whose collapsed config merges descendants is chosen;
        // ancestors without a config are passed over.
        if (mergingEnabled) {
            node = layoutNode.parentNode()
            while (node != null) {
                val config = node.collapsedConfig()
                if (config != null && config.mergingDescendants) break
                node = node.parentNode()
            }
        }
        // Reached when merging is off or no merging ancestor exists. The closest ancestor that
        // carries semantics is used instead, or null at the root.
        if (node == null) {
            node = layoutNode.parentNode()
            while (node != null && !node.nodes.has(8)) {
                node = node.parentNode()
            }
        }
        if (node == null) return null
        // A new node is built on every call, so two calls return distinct objects for the same
        // ancestor.
        return AppUtilsKt.createSemanticsNode(node, mergingEnabled)
    }

    fun getChildren(includeFakeNodes: Boolean): List<SemanticsNode> {
        if (fake) return emptyList()
        val arrayList = ArrayList<SemanticsNode>()
        addSemanticsNodes(layoutNode, arrayList)
        if (includeFakeNodes) {
            val config = unmergedConfig
            val properties = config.properties
            // Fake children expose the role and the first content description of a merging node.
            val role = properties[SemanticsProperties.ROLE] as NodeRole?
            if (role != null && config.mergingDescendants && !arrayList.isEmpty()) {
                // The role fake goes after the real children. It is added only when the node
                // merges descendants and already has at least one real child.
                arrayList.add(createFakeNode(role, FunctionAdapter(role, 18)))
            }
            val contentDescription = SemanticsProperties.CONTENT_DESCRIPTION
            if (properties.containsKey(contentDescription) && !arrayList.isEmpty() && config.mergingDescendants) {
                // Only the first entry of the content-description list is used; an empty or
                // missing list adds no fake.
                val str = (properties[contentDescription] as List<*>?)?.firstOrNull() as String?
                if (str != null) {
                    // Index 0 puts the description fake before the real children and before the
                    // role fake.
                    arrayList.add(0, createFakeNode(null, ValueFunction(str, 21)))
                }
            }
        }
        return arrayList
    }

    /**
     * True for a real node without children and without an ancestor that merges its descendants.
     */
    val isEmptyUnmerged: Boolean
        get() {
            // With includeReplaced false, a node whose config clears semantics gets an empty list
            // here, so it passes this check whatever its layout children are.
            if (!fake && getChildrenWithFlags(false, true).isEmpty()) {
                var node = layoutNode.parentNode()
                while (node != null) {
                    val config = node.collapsedConfig()
                    if (config != null && config.mergingDescendants) break
                    node = node.parentNode()
                }
                return node == null
            }
            return false
        }

    /**
     * Works depth-first in child order. A merging child is added without descending into it, a
     * clearing child is skipped with its whole subtree, and any other child is searched further.
     * For example, children A (merging), B (plain, with merging child C) and D (clearing) yield A,
     * then C.
     */
    fun collectMergedSemanticsNodes(collapsedSemantics: ArrayList<SemanticsNode>) {
        val unmergedChildren = getChildren(false)
        val size = unmergedChildren.size
        for (i in 0..<size) {
            val semanticsNode = unmergedChildren[i]
            if (semanticsNode.isMergingSemantics()) {
                collapsedSemantics.add(semanticsNode)
            } else if (!semanticsNode.unmergedConfig.clearingSemantics) {
                semanticsNode.collectMergedSemanticsNodes(collapsedSemantics)
            }
        }
    }

    fun getChildrenWithFlags(
        includeReplaced: Boolean = !mergingEnabled,
        includeFakeNodes: Boolean = false
    ): List<SemanticsNode> {
        // includeReplaced defaults to true when merging is off, so a clearing node hides its
        // children only when merging is on or the caller passes false.
        if (includeReplaced || !unmergedConfig.clearingSemantics) {
            // A merging node lists the merging nodes below it instead of its direct children, and
            // no fake nodes are added on that path.
            return if (isMergingSemantics()) {
                val collapsedSemantics = ArrayList<SemanticsNode>()
                collectMergedSemanticsNodes(collapsedSemantics)
                collapsedSemantics
            } else {
                getChildren(includeFakeNodes)
            }
        }
        return emptyList()
    }

    /**
     * Folds each property of the non-merging descendants, depth-first, into resMap through its
     * key's merge policy. The policy is called with the current value (null if absent) and the
     * child's value, and a null result keeps the existing entry. Merging children are skipped
     * together with their subtrees. A clearing child still adds its own properties, but its
     * recursive call returns at once.
     */
    fun mergeConfigInto(resMap: HitResult) {
        if (!unmergedConfig.clearingSemantics) {
            for (child in getChildren(false)) {
                if (!child.isMergingSemantics()) {
                    val childrenConfig = child.unmergedConfig
                    for ((key, obj) in childrenConfig.properties) {
                        val value = resMap.properties[key]
                        val propertyKey = key as PropertyKey<Any?>
                        val newValue = propertyKey.mergePolicy.invoke(value, obj)
                        if (newValue != null) {
                            resMap.properties[propertyKey] = newValue
                        }
                    }
                    child.mergeConfigInto(resMap)
                }
            }
        }
    }

    /**
     * Builds a childless node whose new config, with merging and clearing off, is filled by the
     * given function, and sets this node as its explicit parent. The layout id is this id plus
     * 1,000,000,000 when a role is given, else plus 2,000,000,000. For id 5 that gives 1000000005
     * or 2000000005, which keeps the two fakes of one node apart.
     */
    fun createFakeNode(role: NodeRole?, mergeDescendants: Function1<HitResult, *>): SemanticsNode {
        val fake = HitResult()
        fake.mergingDescendants = false
        fake.clearingSemantics = false
        mergeDescendants.invoke(fake)
        val semanticsNode = SemanticsNode(
            ConfigModifierNode(mergeDescendants),
            false,
            Session(id + (if (role != null) 1000000000 else 2000000000), true),
            fake
        )
        semanticsNode.fake = true
        semanticsNode.parent = this
        return semanticsNode
    }

    /**
     * Appends, in child order, one node for each attached, active descendant that carries
     * semantics. Layout nodes without semantics are descended through, so they are flattened away,
     * while the descendants of a semantic node are not visited here.
     */
    fun addSemanticsNodes(
        e: Session,
        list: ArrayList<SemanticsNode>
    ) {
        val children = e.childrenVector()
        val size = children.size
        // The do-while body reads index 0 before testing, so it runs only when size is positive.
        if (size > 0) {
            val content = children.content
            var i = 0
            do {
                val session2 = content[i] as Session
                if (session2.isAttached() && !session2.isDeactivated) {
                    if (session2.nodes.has(8)) {
                        list.add(AppUtilsKt.createSemanticsNode(session2, mergingEnabled))
                    } else {
                        addSemanticsNodes(session2, list)
                    }
                }
                i++
            } while (i < size)
        }
    }
}
