package app.recompose

import app.dialog.ContentSpec

/**
 * The restart block compiled-form dialog content stores in its restart scope (scope.d): the runtime calls it with
 * the composer when the scope recomposes, and it runs the content again with the flags it was first given.
 * Kind 1: a dialog's content (ContentSpec.update), with bit 1 set (a forced re-run).
 */
class RecomposeCallback(private val target: Any, private val flags: Int, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = when (kind) {
        1 -> (target as ContentSpec).update(flags or 1, composer as app.runtime.Composer)
        else -> throw AssertionError(kind)
    }
}
