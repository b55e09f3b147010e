// Stands for androidx.compose.material3.ButtonColors (R8 name s1.a0_2): the real class (Java callers name it
// directly).
package s1

typealias a0_2 = androidx.compose.material3.ButtonColors
