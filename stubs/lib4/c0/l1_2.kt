package c0

/** Stands for androidx.camera.core.impl.Quirk (R8 name c0.l1_2): the real type. */
typealias l1_2 = androidx.camera.core.impl.Quirk
