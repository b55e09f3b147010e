@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.editor.commands

/** Stands for androidx.compose.foundation.text.TextDragObserver itself (internal to foundation), the selection-handle drag observer. */
typealias e1_2 = androidx.compose.foundation.text.TextDragObserver
