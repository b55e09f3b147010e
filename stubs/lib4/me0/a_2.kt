package me0

import timber.log.Timber

/** Stands for timber.log.Timber (R8 name me0.a_2): a is the real Forest, the tree every log call goes through. */
object a_2 {
    @JvmField val a: Timber.Forest = Timber.Forest
}

/** Timber.Forest.tag under its R8 name V: the tree for the next log call; Kotlin callers import me0.V. */
fun Timber.Forest.V(tag: String): Timber.Tree = tag(tag)
