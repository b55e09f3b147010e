@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.ui.compose6

/** Stands for androidx.paging.PageEvent.StaticList itself (internal to paging): a static list of items as one event. */
typealias k0_2<T> = androidx.paging.PageEvent.StaticList<T>
