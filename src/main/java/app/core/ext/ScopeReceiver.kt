package app.core.ext

/**
 * The receiver of an empty semantics block (`Modifier.semantics { }` / `clearAndSetSemantics { }`), which the
 * merged lambdas of app.ui.layout.LambdaDispatcher (kinds 24 and 25) take and leave unchanged.
 */
typealias ScopeReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
