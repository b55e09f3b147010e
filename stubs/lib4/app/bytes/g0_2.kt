package app.bytes

/** Stands for okio.BufferedSource (R8 name app.bytes.g0_2): the real type (Java callers name it directly). */
typealias g0_2 = okio.BufferedSource
