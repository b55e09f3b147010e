package c9

// coil.compose.AsyncImagePainter.State's other cases under their R8 names (package c9): the real types.

/** Stands for coil.compose.AsyncImagePainter.State.Loading (R8 name c9.g_2). */
typealias g_2 = coil.compose.AsyncImagePainter.State.Loading

/** Stands for coil.compose.AsyncImagePainter.State.Success (R8 name c9.h_2). */
typealias h_2 = coil.compose.AsyncImagePainter.State.Success

/** Stands for coil.compose.AsyncImagePainter.State.Empty (R8 name c9.e_2). */
typealias e_2 = coil.compose.AsyncImagePainter.State.Empty
