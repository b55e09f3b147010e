// Stands for androidx.compose.foundation.layout.PaddingValues (R8 short name d1.h1_2); Java callers name the real type.
package d1

typealias h1_2 = androidx.compose.foundation.layout.PaddingValues
