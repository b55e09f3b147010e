package c9

/** Stands for coil.compose.AsyncImagePainter.State.Error (R8 name c9.f_2): the real type. */
typealias f_2 = coil.compose.AsyncImagePainter.State.Error
