// Stands for androidx.core.view.WindowInsetsCompat (R8 short name i5.s_2); Java callers name the real class.
package i5

typealias s_2 = androidx.core.view.WindowInsetsCompat
