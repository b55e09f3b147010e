package app.dispatch4

/** Stands for androidx.compose.material3.ButtonColors (R8 name app.dispatch4.a0_2): the real type (Java callers name it directly). */
typealias a0_2 = androidx.compose.material3.ButtonColors
