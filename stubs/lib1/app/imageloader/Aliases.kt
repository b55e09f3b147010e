// R8 names of coil-compose types (coil.compose, served as io.coil-kt:coil-compose), kept as the real types.
package app.imageloader

/** Stands for coil.compose.SubcomposeAsyncImageScope (R8 name app.imageloader.x_2). */
typealias x_2 = coil.compose.SubcomposeAsyncImageScope

/** Stands for coil.compose.AsyncImagePainter.State.Loading (R8 name app.imageloader.g_2). */
typealias g_2 = coil.compose.AsyncImagePainter.State.Loading

/** Stands for coil.compose.AsyncImagePainter.State.Error (R8 name app.imageloader.f_2). */
typealias f_2 = coil.compose.AsyncImagePainter.State.Error
