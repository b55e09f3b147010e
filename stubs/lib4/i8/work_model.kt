package i8

import androidx.work.impl.model.WorkSpec

// androidx.work.impl.model names under their R8 names (package i8): the real types.

/** Stands for androidx.work.impl.model.Preference (R8 name i8.c_2). */
typealias c_2 = androidx.work.impl.model.Preference

/** Stands for androidx.work.impl.model.WorkGenerationalId (R8 name i8.h_2). */
typealias h_2 = androidx.work.impl.model.WorkGenerationalId

/** Stands for androidx.work.impl.model.WorkSpec (R8 name i8.n_2); a is its id, t its generation. */
typealias n_2 = WorkSpec

val WorkSpec.a: String get() = id

val WorkSpec.t: Int get() = generation
