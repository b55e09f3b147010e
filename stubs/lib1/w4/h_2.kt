// Stands for androidx.core.content.ContextCompat (R8 name w4.h_2): the real class, whose static members are called through it.
package w4

typealias h_2 = androidx.core.content.ContextCompat
