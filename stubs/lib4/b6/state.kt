@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package b6

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized

// androidx.datastore.core's State cases under their R8 names (package b6): the real types, since the
// states are objects that DataStore itself makes.

/** Stands for androidx.datastore.core.State (R8 name b6.l0_2). */
typealias l0_2<T> = DataStoreState<T>

/** Stands for androidx.datastore.core.Data (R8 name b6.d_2); b is its value. */
typealias d_2<T> = Data<T>

val <T> Data<T>.b: T get() = value

/** Stands for androidx.datastore.core.Final (R8 name b6.d0_2). */
typealias d0_2<T> = Final<T>

/** Stands for androidx.datastore.core.ReadException (R8 name b6.f0_2); b is its readException. */
typealias f0_2<T> = ReadException<T>

val <T> ReadException<T>.b: Throwable get() = readException

/** Stands for androidx.datastore.core.UnInitialized (R8 name b6.n0_2). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias n0_2<T> = UnInitialized
