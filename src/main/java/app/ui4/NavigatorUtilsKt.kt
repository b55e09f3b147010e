/*
 * Ties navigator cleanup to composition: effects register a navigator under its parent, tear it
 * down with its subtree, and dispose screens dropped from the back stack. disposeNavigator
 * disposes each screen, runs and removes the disposables stored under the navigator's key, then
 * resets lastEvent to Idle.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.navigator.Navigator
import app.navigator.NavigatorStorage
import app.navigator.StackEvent
import app.navigator.lifecycle.DisposableEffectIgnoringConfiguration

/**
 * Only after these events does registerEffect treat the navigator's screens as gone and dispose
 * them.
 */
val popOrReplaceActions: Set<StackEvent> =
    setOf(StackEvent.Pop, StackEvent.Replace)

@Composable
fun registerPopAndReplaceEffects(navigator: Navigator) {
    // Leaving composition tears down this navigator and every descendant.
    DisposableEffectIgnoringConfiguration(navigator) {
        onDispose {
            disposeRecursively(navigator = navigator)
        }
    }
    DisposableEffectIgnoringConfiguration(navigator) {
        // Registers this navigator as a child of its parent
        val parent = navigator.parent
        if (parent != null) {
            val children = parent.children
            if (children != null) {
                children.delegate[navigator.key] = navigator
            }
        }
        onDispose {
            navigator.parent?.children?.delegate?.remove(navigator.key)
        }
    }
}

@Composable
fun registerEffect(navigator: Navigator) {
    DisposableEffectIgnoringConfiguration(navigator) {
        onDispose {
            // After a Push or Idle event the screens are kept; disposeNavigator resets lastEvent
            // to Idle, so a repeated dispose does not tear down twice.
            if (navigator.lastEvent.value in popOrReplaceActions) {
                disposeNavigator(navigator)
            }
        }
    }
}

@Composable
fun observeBackStack(navigator: Navigator) {
    val items = navigator.items
    DisposableEffect(items) {
        onDispose {
            // items is the list captured when this effect started, while navigator.items is read
            // at dispose time, so for old [A, B, C] and new [A, B] only C is disposed.
            for (screen in items) {
                if (screen !in navigator.items) navigator.dispose(screen)
            }
        }
    }
}

fun disposeNavigator(navigator: Navigator) {
    for (screen in navigator.items) navigator.dispose(screen)
    val disposables = NavigatorStorage.byNavigator.delegate.remove(navigator.key)
    if (disposables != null) {
        val iterator = disposables.entries.iterator()
        while (iterator.hasNext()) {
            iterator.next().value.onDispose(navigator)
        }
    }
    navigator.lastEvent.value = StackEvent.Idle
}
