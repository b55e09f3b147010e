// Stands for cafe.adriel.voyager.core.screen.Screen (R8 name s8.a_2): the real interface.
package s8

typealias a_2 = cafe.adriel.voyager.core.screen.Screen
