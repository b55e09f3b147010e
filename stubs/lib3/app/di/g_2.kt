// The screen-model entry point under the R8 short name app.di.g_2, the same interface as u8.a_2
// (cafe.adriel.voyager.hilt.ScreenModelEntryPoint).
package app.di

typealias g_2 = u8.a_2
