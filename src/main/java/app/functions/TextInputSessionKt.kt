package app.functions

import app.compose.CompositionLocalKey
import app.compose.LocalReader
import app.locals.LocalMap
import app.modifier.NodeHolder
import app.node.NodeUtils
import app.owner.NodeOwner
import app.session.SessionBlock
import app.textinput.LegacyTextInputNode

/**
 * Runs [session] as a text input session on the owner of this node. The node must be attached.
 */
suspend fun LegacyTextInputNode.establishTextInputSession(
    session: SessionBlock
): Nothing {
    // Throws IllegalArgumentException before any owner or layout-node lookup.
    require((this as NodeHolder).node.attached) {
        "establishTextInputSession called from an unattached node"
    }

    val owner = NodeUtils.requireOwner(this)
    val locals = NodeUtils.requireLayoutNode(this).locals as LocalMap
    // A value provided for this local is rejected.
    if (LocalReader.read(locals, defaultHandler) != null) {
        throw ClassCastException()
    }

    runInputSession(owner, session)
}

/**
 * Its return type is Nothing, so it never returns normally and only ends by throwing or
 * cancellation.
 */
suspend fun runInputSession(
    owner: NodeOwner,
    session: Function2<*, *, *>
): Nothing {
    (owner as TextInputHost).startInputSession(session)
}

@JvmField
val defaultHandler = CompositionLocalKey(DefaultProviders.interceptorDefault)
